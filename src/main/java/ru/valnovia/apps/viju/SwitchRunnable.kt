/*
 * Packs many small deferred actions into one Runnable. Each secondary constructor fixes an integer
 * kind for its target type, and run switches on that kind, casts target back and performs one
 * action. The kind never changes after construction, so running the same instance again repeats
 * the same action on the same target. Kinds 0 through 16 have their own branches. Any other kind,
 * including 17 from the ArgumentProperty constructor, falls to the else branch.
 */
package ru.valnovia.apps.viju

import android.os.HandlerThread
import androidx.appcompat.widget.Toolbar
import androidx.room.b
import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import java.util.Arrays
import java.util.Objects
import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuTextInputEditText
import ru.vellanix.apps.tv1000play.utils.fragment.arguments.ktx.ArgumentProperty

/**
 * The kind selects the branch in run; a target whose type doesn't match that branch's cast throws
 * ClassCastException when run.
 */
class SwitchRunnable private constructor(private val kind: Int,
                     private val target: Any) : Runnable {
    constructor(target: Toolbar) : this(0, target)

    constructor(target: HandlerThread) : this(10, target)

    override fun run() {
        when (kind) {
            0 -> {
                (target as Toolbar).o()
            }

            1 -> {
                val room = target as b
                synchronized(room) {
                    room.f = false
                    val tableState = room.h
                    synchronized(tableState) {
                        Arrays.fill(tableState.b, false)
                        tableState.d = true
                    }
                }
            }

            2 -> {
                (target as LifecycleViewBindingProperty<*, *>).c()
            }

            3 -> {
                (target as TaskHost).run {
                    // The task goes to the host's own executor, so run returns without waiting for
                    // it to finish.
                    executor.execute(HostTask(this))
                }
            }

            4 -> {
                (target as DeferredRunner).runDeferred()
            }

            5 -> {
                (target as PlaybackEventCollector).run {
                    // One event time is captured and used for both the stored entry and the queued
                    // event, so the two agree.
                    val eventTime = currentEventTime()
                    val event = ListenerEvent(eventTime, 6)
                    eventTimes.put(1028, eventTime)
                    val listeners = this.listeners
                    listeners.queueEvent(1028, event)
                    // The flush comes before release, so the queued event is delivered before the
                    // listener set is released.
                    listeners.flushEvents()
                    this.listeners.release()
                }
            }

            6 -> {
                val reference = target as SessionManager.SessionReference
                // The released flag turns a repeated run into a no-op, so the session isn't
                // released twice and the reference isn't removed twice.
                if (!reference.released) {
                    reference.session?.release(reference.dispatcher)
                    reference.`this$0`.references.remove(reference)
                    reference.released = true
                }
            }

            7 -> {
                (target as ManagedSession).release(null)
            }

            8 -> {
                (target as LoadingPeriod).run {
                    val callback = this.callback
                    // Throws NullPointerException when no callback has been set, before any
                    // loading request is made.
                    Objects.requireNonNull(callback)
                    callback.onContinueLoadingRequested(this)
                }
            }

            9 -> {
                (target as com.google.android.exoplayer2.source.hls.c).q()
            }

            // quit stops the thread's looper and discards any messages still pending.
            10 -> {
                (target as HandlerThread).quit()
            }

            11 -> {
                (target as SsMediaSource).A()
            }

            12 -> {
                (target as com.google.android.exoplayer2.ui.b).g(false)
            }

            13 -> {
                (target as SurfaceTextureOwner).run {
                    val surface = this.surface
                    // Listeners are told about the surface before it is released, so they can stop
                    // using it while it is still valid.
                    if (surface != null) {
                        this.listeners.forEach { it.onSurfaceDestroyed(surface) }
                    }
                    this.surfaceTexture?.release()
                    surface?.release()
                    // Both fields are cleared after release, so a second run finds nothing to
                    // notify or release.
                    this.surfaceTexture = null
                    this.surface = null
                }
            }

            14 -> {
                (target as StateController).setEnabled(false)
            }

            15 -> {
                (target as BottomNavigationFragment).run {
                    // The binding only exists while the fragment has a view, so without one the
                    // selection is skipped; otherwise the stored selectedItemId is pushed to the
                    // bottom navigation.
                    if (this.view != null) binding.bottomNavigation.selectedItemId = this.selectedItemId
                }
            }

            16 -> {
                (target as VijuTextInputEditText).run {
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. Only that height is replaced with
                    // a fixed dimension; explicit heights stay as they are.
                    if (layoutParams.height == -2) {
                        // Assigning the params back, rather than only mutating them, makes the
                        // view request a new layout.
                        layoutParams = layoutParams.apply {
                            height = resources.getDimensionPixelSize(R.dimen.margin_xxxl)
                        }
                    }
                }
            }

            else -> {
                (target as ArgumentProperty<*, *>).run {
                    // Clears the stored argument value.
                    this.value = null
                }
            }
        }
    }

    constructor(target: LifecycleViewBindingProperty<*, *>) : this(2, target)

    constructor(target: TaskHost) : this(3, target)

    constructor(target: DeferredRunner) : this(4, target)

    constructor(target: PlaybackEventCollector) : this(5, target)

    constructor(target: com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference) : this(6, target)

    constructor(target: ManagedSession) : this(7, target)

    constructor(target: LoadingPeriod) : this(8, target)

    constructor(target: com.google.android.exoplayer2.source.hls.d.b) : this(9, target)

    constructor(target: SsMediaSource) : this(11, target)

    constructor(target: com.google.android.exoplayer2.ui.b) : this(12, target)

    constructor(target: SurfaceTextureOwner) : this(13, target)

    constructor(target: StateController) : this(14, target)

    constructor(target: BottomNavigationFragment) : this(15, target)

    constructor(target: VijuTextInputEditText) : this(16, target)

    /**
     * This constructor is internal, unlike the others, so only code in this module can create a
     * kind 17 runnable.
     */
    internal constructor(target: ArgumentProperty<*, *>) : this(17, target)
}
