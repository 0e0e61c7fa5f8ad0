/*
 * Callback that ignores its argument and flips the host activity's orientation, choosing sensor
 * landscape when it is in portrait and sensor portrait otherwise.
 */
package ru.valnovia.apps.viju

import android.content.pm.ActivityInfo

class ScreenOrientationSetter(private val fragment: KinomsTapeFragment): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // requireActivity throws if the fragment is not attached.
        val activity = fragment.requireActivity()
        activity.requestedOrientation = when (activity.isPortrait) {
            true -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }
}
