package ru.valnovia.apps.viju

import android.app.Activity
import android.app.PendingIntent
import org.joda.time.field.FieldUtils

/**
 * Asks the store whether a newer version of the app exists and, at most once a day, starts its
 * update flow. [preferences] keeps the time of the last prompt; [updateManager] is the store's
 * in-app update service.
 */
class AppUpdateChecker(
    @JvmField val preferences: PreferenceStorage,
    @JvmField val updateManager: UpdateManager,
) {
    /** The store's in-app update service. */
    interface UpdateManager {
        /** Starts the update flow of [info]; the result comes back to [activity] under [requestCode]. */
        fun startUpdateFlowForResult(info: UpdateInfo, updateType: Int, activity: Activity, requestCode: Int): Boolean
    }
}

/**
 * What the store knows of an update: its availability (2 = available) and the intent that starts
 * it for the given options (null when not allowed).
 */
interface UpdateInfo {
    fun updateAvailability(): Int

    fun getUpdateIntent(options: UpdateOptions): PendingIntent?
}

/** Options of an update flow: its type (0 = flexible, 1 = immediate). */
class UpdateOptions private constructor(@JvmField val appUpdateType: Int) {
    companion object {
        @JvmStatic
        fun defaultOptions(appUpdateType: Int): UpdateOptions = UpdateOptions(appUpdateType)
    }
}

/** Arithmetic that throws on overflow (Joda's FieldUtils). */
object SafeMath {
    @JvmStatic
    fun safeSubtract(minuend: Long, subtrahend: Long): Long = FieldUtils.safeSubtract(minuend, subtrahend)
}
