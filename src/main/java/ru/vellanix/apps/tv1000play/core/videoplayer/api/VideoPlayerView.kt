/*
 * Builds a player frame whose visible content comes from a provider class named in a layout
 * attribute: init loads that class by reflection, calls createView once and adds the result to
 * fill the frame. Player view settings are forwarded to the provider. The attached PlayerHandle
 * receives the provider's view, the lifecycle callbacks and the saved state. Instance state is a
 * Bundle produced by the handle, with the parent view state nested under "extra_parent_state", and
 * restoring reads the same key. Construction throws unless a provider class is named and has a
 * public (Context, AttributeSet) constructor.
 */
package ru.vellanix.apps.tv1000play.core.videoplayer.api

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import ru.valnovia.apps.viju.BufferingIndicatorMode
import ru.valnovia.apps.viju.PlayerHandle
import ru.valnovia.apps.viju.PlayerViewContract
import ru.valnovia.apps.viju.ScaleMode
import ru.valnovia.apps.viju.VideoPlayerStyleable
import ru.valnovia.apps.viju.VideoPlayerView2
import ru.valnovia.apps.viju.intOrZero
import ru.valnovia.apps.viju.restoreState

/**
 * Универсальный view класс для проигрывателя видео
 *
 */
class VideoPlayerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    VideoPlayerView2, PlayerViewContract {

    /**
     * Created once in init from the layout attribute; if it ends up null, init throws at addView,
     * so a constructed frame always has a provider.
     */
    private val viewProvider: AbstractVideoPlayerViewProvider?

    private val providerView: View?

    var lifecycle: Lifecycle? = null

    /**
     * Assigning a handle attaches the provider's view to it; assigning null calls detachView on
     * the handle held until then.
     */
    var videoPlayerDelegate: PlayerHandle? = null
        set(value) {
            if (value != null) {
                providerView?.let { value.attachView(it) }
            } else {
                field?.detachView()
            }
            field = value
        }

    init {
        // Keeps state saving on so that the handle's Bundle is collected and later restored.
        isSaveEnabled = true
        val a = context.obtainStyledAttributes(attrs, VideoPlayerStyleable.attrs, 0, 0)

        // Reads the provider class name from index 5 of VideoPlayerStyleable.attrs; a missing
        // value becomes an empty string.
        val providerPath = a.getString(5).orEmpty()
        this.viewProvider = if (providerPath.isNotEmpty()) {
            val constructor: Constructor<out AbstractVideoPlayerViewProvider>?
            val className = when {
                // A leading dot is relative to the app package, so with package "com.example" the
                // value ".exo.Provider" becomes "com.example.exo.Provider"; a name with a dot
                // elsewhere is used as is, and a bare name throws IllegalStateException via
                // error().
                providerPath.getOrNull(0) == '.' -> context.packageName + providerPath
                providerPath.contains(".") -> providerPath
                else -> error("You must specify the fully qualified class name")
            }

            try {
                // In the layout editor the class is resolved through this view's own class loader
                // rather than the context's; forName is told not to run static initialisers yet.
                val classLoader = if (isInEditMode) javaClass.classLoader else context.classLoader
                val viewProviderClass = Class.forName(className, false, classLoader)
                    .asSubclass(AbstractVideoPlayerViewProvider::class.java)

                // A missing two-argument constructor yields null, so the provider stays null and
                // the requireNotNull below throws.
                constructor = try {
                    viewProviderClass.getConstructor(Context::class.java, AttributeSet::class.java)
                } catch (e: NoSuchMethodException) {
                    null
                }

                // newInstance wraps an exception thrown by the constructor in
                // InvocationTargetException, which is rethrown below with the attribute position
                // prepended.
                constructor?.newInstance(context, attrs)
            } catch (e: ClassNotFoundException) {
                throw IllegalStateException("${attrs?.positionDescription}: Unable to find AbstractVideoPlayerViewProvider $providerPath", e)
            } catch (e: InvocationTargetException) {
                throw IllegalStateException("${attrs?.positionDescription}: Could not instantiate the AbstractVideoPlayerViewProvider $providerPath", e)
            } catch (e: InstantiationException) {
                throw IllegalStateException("${attrs?.positionDescription}: Could not instantiate the AbstractVideoPlayerViewProvider $providerPath", e)
            } catch (e: IllegalAccessException) {
                throw IllegalStateException("${attrs?.positionDescription}: Cannot access non-public constructor $providerPath", e)
            } catch (e: ClassCastException) {
                throw IllegalStateException("${attrs?.positionDescription}: Class is not a LayoutManager $providerPath", e)
            }
        } else {
            null
        }

        // createView is called only here, and this same view instance is later passed to every
        // handle the delegate setter attaches.
        providerView = viewProvider?.createView()
        // The TypedArray is recycled after its last read.
        a.recycle()


        // Fills the frame in both directions; throws IllegalArgumentException when no provider
        // view was made, as with an empty attribute.
        addView(requireNotNull(providerView), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Stops the lifecycle callbacks below from reaching the handle and drops the reference.
     */
    fun detachLifecycle() {
        lifecycle?.removeObserver(this)
        lifecycle = null
    }

    /**
     * Expects the Bundle built by onSaveInstanceState: the handle restores from it and the nested
     * parent state goes to the superclass; any other state type reaches the superclass as null.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        var parentState: Parcelable? = null
        if (state is Bundle) {
            parentState = state.getParcelable("extra_parent_state")
            videoPlayerDelegate?.restoreState(state)
        }
        super.onRestoreInstanceState(parentState)
    }

    /**
     * The handle supplies the Bundle and the parent state is nested inside it; with no handle the
     * method returns null.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = videoPlayerDelegate?.getBundle()
        bundle?.putParcelable("extra_parent_state", super.onSaveInstanceState())
        return bundle
    }

    override fun setControllerAutoShow(controllerAutoShow: Boolean) {
        viewProvider?.setControllerAutoShow(controllerAutoShow)
    }

    override fun setControllerHideOnTouch(controllerHideOnTouch: Boolean) {
        viewProvider?.setControllerHideOnTouch(controllerHideOnTouch)
    }

    override fun setControllerVisibilityListener(visibilityFun: (Boolean) -> Unit) {
        viewProvider?.setControllerVisibilityListener(visibilityFun)
    }

    override fun setEnableAdGroupMarkers(enableAdGroupMarkers: Boolean) {
        viewProvider?.setEnableAdGroupMarkers(enableAdGroupMarkers)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setOnTouchListener(l: OnTouchListener?) {
        // Touches go to the provider's view, which covers this frame, not to the frame itself.
        providerView?.setOnTouchListener(l)
    }

    override fun setResizeMode(resizeMode: ScaleMode) {
        viewProvider?.setResizeMode(resizeMode)
    }

    override fun setScale(scale: Float) {
        viewProvider?.setScale(scale)
    }

    override fun setShowBuffering(showBuffering: BufferingIndicatorMode) {
        viewProvider?.setShowBuffering(showBuffering)
    }

    /**
     * Read from the provider on each access; with no provider, a null is passed to intOrZero.
     */
    override val heightVideoFrame: Int
        get() = viewProvider?.heightVideoFrame.intOrZero()

    override val widthVideoFrame: Int
        get() = viewProvider?.widthVideoFrame.intOrZero()

    override fun setVisibleController(visible: Boolean) {
        viewProvider?.setVisibleController(visible)
    }


    /**
     * Each lifecycle event is passed straight to the current handle, if any; these methods are
     * reached only while this view is registered as an observer of a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    internal fun lifecycleOnDestroy() {
        videoPlayerDelegate?.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    internal fun lifecycleOnPause() {
        videoPlayerDelegate?.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    internal fun lifecycleOnResume() {
        videoPlayerDelegate?.onResume()
    }
}
