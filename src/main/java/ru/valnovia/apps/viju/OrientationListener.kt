/*
 * Maps sensor angles to a coarse orientation code and acts only while the system auto-rotate
 * setting is on. The first known reading is only recorded. After that, a turn to an upright or
 * upside-down angle while the activity is not portrait unlocks the activity to FULL_USER
 * orientation.
 */
package ru.valnovia.apps.viju

import android.content.Context
import android.content.pm.ActivityInfo
import android.provider.Settings
import android.view.OrientationEventListener

class OrientationListener(
    private val fragment: KinomsTapeFragment,
    context: Context
) : OrientationEventListener(context) {
    /**
     * Readings from 0 to 29 and from 330 up fall outside this band and count as upright.
     */
    private val upperBound = 360 - 30
    private val lowerBound = 30
    private val landscapeRange = 60..120
    private val reverseLandscapeRange = 150..210
    private val reversePortraitRange = 240..300

    // 1 is an upright or upside-down device, 0 a sideways one, -1 not yet known
    private var currentOrientation = -1

    override fun onOrientationChanged(orientation: Int) {
        // Examples: 90 gives 0, 180 gives 1, 270 gives 0, 10 gives 1, and 130 falls into a gap and
        // gives -1, so it is ignored.
        val newOrientation = when (orientation) {
            in lowerBound until upperBound -> {
                when (orientation) {
                    in landscapeRange -> 0
                    in reverseLandscapeRange -> 1
                    in reversePortraitRange -> 0
                    else -> -1
                }
            }
            else -> 1
        }
        // A reading that repeats the current code, or that falls into a gap, changes nothing.
        if (currentOrientation != newOrientation && newOrientation != -1) {
            val context = fragment.context
            if (context != null &&
                Settings.System.getInt(context.contentResolver, "accelerometer_rotation", 0) == 1
            ) {
                val requireActivity = fragment.requireActivity()
                if (currentOrientation != -1) {
                    if (!requireActivity.isPortrait && newOrientation == 1) {
                        requireActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
                    }
                }
                // Updated only while auto-rotate is on, so readings taken while it is off are not
                // remembered.
                currentOrientation = newOrientation
            }
        }
    }
}
