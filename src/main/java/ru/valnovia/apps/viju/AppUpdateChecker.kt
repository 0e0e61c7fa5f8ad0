package ru.valnovia.apps.viju

import android.app.Activity
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import org.joda.time.field.FieldUtils

/**
 * Asks the store whether a newer version of the app exists and, at most once a day, starts its
 * update flow (ActionHandler, on the store's answer). [preferences] keeps the time of the last
 * prompt; [updateManager] is the store's in-app update service.
 */
class AppUpdateChecker(
    @JvmField val preferences: PreferenceStorage,
    @JvmField val updateManager: UpdateManager,
) {
    /** Asks the store for its update; the answer comes to ActionHandler, with [activity]. */
    fun checkForUpdate(activity: Activity) {
        updateManager.manager.appUpdateInfo
            .onSuccessTask { info -> Tasks.forResult(UpdateInfo(info)) }
            .addOnSuccessListener(ActionHandler(this, activity))
    }

    /** The store's in-app update service (the Play in-app update library's manager). */
    class UpdateManager(val manager: AppUpdateManager) {
        /** Starts the update flow of [info]; the result comes back to [activity] under [requestCode]. */
        fun startUpdateFlowForResult(info: UpdateInfo, updateType: Int, activity: Activity, requestCode: Int): Boolean =
            manager.startUpdateFlowForResult(info.info, updateType, activity, requestCode)
    }
}

/**
 * What the store knows of an update ([info]): its availability (2 = available) and whether an update
 * flow with the given options may start.
 */
class UpdateInfo(val info: AppUpdateInfo) {
    fun updateAvailability(): Int = info.updateAvailability()

    /**
     * The options, when the store allows an update flow with them, or null. The library keeps the
     * flow's intent to itself, so the options stand for it.
     */
    fun getUpdateIntent(options: AppUpdateOptions): AppUpdateOptions? = options.takeIf { info.isUpdateTypeAllowed(it) }
}

/** Options of an update flow: its type (0 = flexible, 1 = immediate), as the library builds them. */
object UpdateOptions {
    @JvmStatic
    fun defaultOptions(appUpdateType: Int): AppUpdateOptions = AppUpdateOptions.defaultOptions(appUpdateType)
}

/** Arithmetic that throws on overflow (Joda's FieldUtils). */
object SafeMath {
    @JvmStatic
    fun safeSubtract(minuend: Long, subtrahend: Long): Long = FieldUtils.safeSubtract(minuend, subtrahend)
}
