package ru.valnovia.apps.viju

import android.content.Context

/**
 * The app's copy of the Facebook app-events logger state: the anonymous device id shared by all
 * loggers (AnonymousIdProvider reads and stores it) and the lock that guards it.
 */
class AppEventLogger(context: Context, applicationId: String?, accessToken: Any?) {

    companion object {
        @JvmStatic
        var anonymousDeviceId: String? = null

        @JvmField
        val staticLock = Any()
    }
}
