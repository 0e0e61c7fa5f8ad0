/*
 * Tracks text-bearing views of each activity for ViewEventTracker. attachTo creates or reuses one
 * observer per activity in a shared static map. attach registers the observer as a global layout
 * listener on the root view and scans at once, so each later layout pass triggers a fresh scan. A
 * scan walks the hierarchy on the main thread, skips views SensitiveViewFilter flags, and passes
 * views whose text is 1 to 300 characters long to ViewEventTracker. detachFrom drops the map entry
 * and unregisters the listener, and each entry point first checks CrashShield and reports any
 * throwable to it.
 */
package ru.valnovia.apps.viju

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

class ActivityLayoutObserver private constructor(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Held weakly so a map entry does not keep the activity reachable; get() can then return null,
     * which the scan checks before touching views.
     */
    private val activityRef: WeakReference<Activity> = WeakReference<Activity>(activity)
    /**
     * Bound to the main looper so scans requested from other threads run on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Set by attach and cleared by detachFrom; getAndSet makes each register or unregister happen
     * at most once per transition, however often either is called.
     */
    private val attached: AtomicBoolean = AtomicBoolean(false)

    fun attach() {
        if (!CrashShield.isIgnored(this)) {
            try {
                // Only the first call after construction or detach goes on, so repeated calls
                // never add the same listener twice.
                if (!attached.getAndSet(true)) {
                    val rootView: View? = ViewUtils.getRootView(activityRef.get())
                    if (rootView != null) {
                        val observer: ViewTreeObserver = rootView.viewTreeObserver
                        // Adding a listener to a ViewTreeObserver that is no longer alive throws
                        // IllegalStateException, so a dead observer is skipped.
                        if (observer.isAlive) {
                            observer.addOnGlobalLayoutListener(this)
                            // Tracks the views already on screen instead of waiting for the next
                            // layout pass.
                            scanViews()
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashShield.reportCrash(e, this)
            }
        }
    }

    fun scanViews() {
        if (!CrashShield.isIgnored(this)) {
            try {
                val task: Runnable = object : Runnable {
                    override fun run() {
                        if (!CrashShield.isIgnored(this)) {
                            try {
                                val root: View? =
                                    ViewUtils.getRootView(getActivityRef(this@ActivityLayoutObserver)!!.get())
                                val activity: Activity? = getActivityRef(this@ActivityLayoutObserver)!!.get()
                                if (root == null || activity == null) {
                                    return
                                }
                                for (child in ViewHierarchy.collectViews(root)) {
                                    if (SensitiveViewFilter.isSensitive(child)) {
                                        continue
                                    }
                                    val contentDesc: String = ViewHierarchy.getText(child)
                                    // Example: empty text and a 301-character text are skipped,
                                    // while "Buy" (3 characters) is tracked together with the root
                                    // and the activity's local class name.
                                    if (contentDesc.length > 0 && contentDesc.length <= 300) {
                                        ViewEventTracker.track(child, root, activity.localClassName)
                                    }
                                }
                            } catch (e: Exception) {
                            } catch (e: Throwable) {
                                // Exceptions are caught by the empty clause above and dropped;
                                // only other throwables reach this report.
                                CrashShield.reportCrash(e, this)
                            }
                        }
                    }
                }
                // Runs inline on the main thread; from any other thread the task is queued and
                // runs later.
                if (Thread.currentThread() === Looper.getMainLooper().thread) {
                    task.run()
                } else {
                    handler.post(task)
                }
            } catch (e: Throwable) {
                CrashShield.reportCrash(e, this)
            }
        }
    }

    /**
     * Fires on every layout pass of the tree, and each pass rescans the whole hierarchy.
     */
    override fun onGlobalLayout() {
        if (!CrashShield.isIgnored(this)) {
            try {
                scanViews()
            } catch (e: Throwable) {
                CrashShield.reportCrash(e, this)
            }
        }
    }

    companion object {
        /**
         * Keyed by activity.hashCode(); entries are added by attachTo and removed only by
         * detachFrom.
         */
        private val instances: MutableMap<Int, ActivityLayoutObserver> = HashMap<Int, ActivityLayoutObserver>()

        @JvmStatic
        fun getActivityRef(observer: ActivityLayoutObserver): WeakReference<Activity>? {
            var response: WeakReference<Activity>? = null
            if (CrashShield.isIgnored(ActivityLayoutObserver::class.java)) {
                return response
            }
            try {
                response = observer.activityRef
            } catch (e: Throwable) {
                CrashShield.reportCrash(e, ActivityLayoutObserver::class.java)
            }
            return response
        }

        @JvmStatic
        fun getInstances(): MutableMap<Int, ActivityLayoutObserver>? {
            var response: MutableMap<Int, ActivityLayoutObserver>? = null
            if (CrashShield.isIgnored(ActivityLayoutObserver::class.java)) {
                return response
            }
            try {
                response = instances
            } catch (e: Throwable) {
                CrashShield.reportCrash(e, ActivityLayoutObserver::class.java)
            }
            return response
        }

        @JvmStatic
        fun attachTo(activity: Activity) {
            val key: Int = activity.hashCode()
            val map: MutableMap<Int, ActivityLayoutObserver> = getInstances()!!
            // Reuses the observer already stored for this activity, or creates and stores one, so
            // one activity maps to one observer.
            val observer: ActivityLayoutObserver = map[key] ?: ActivityLayoutObserver(activity).also {
                map[key] = it
            }
            if (!CrashShield.isIgnored(ActivityLayoutObserver::class.java)) {
                try {
                    observer.attach()
                } catch (e: Throwable) {
                    CrashShield.reportCrash(e, ActivityLayoutObserver::class.java)
                }
            }
        }

        @JvmStatic
        fun detachFrom(activity: Activity) {
            val key: Int = activity.hashCode()
            val observer: ActivityLayoutObserver? = getInstances()!![key]
            if (observer != null) {
                // Removed before unregistering, so a later attachTo for the same activity builds a
                // new observer.
                getInstances()!!.remove(key)
                if (!CrashShield.isIgnored(ActivityLayoutObserver::class.java)) {
                    try {
                        if (!CrashShield.isIgnored(observer)) {
                            try {
                                // Unregisters only if the observer was attached; the flag is
                                // cleared either way, so a second detach does nothing.
                                if (observer.attached.getAndSet(false)) {
                                    val rootView: View? = ViewUtils.getRootView(observer.activityRef.get())
                                    if (rootView != null) {
                                        val vto: ViewTreeObserver = rootView.viewTreeObserver
                                        if (vto.isAlive) {
                                            vto.removeOnGlobalLayoutListener(observer)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashShield.reportCrash(e, observer)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShield.reportCrash(e, ActivityLayoutObserver::class.java)
                    }
                }
            }
        }
    }
}
