package ru.valnovia.apps.viju

/** What the app reports about itself in the device info of a session. */
interface AppInfoProvider {
    fun getAppInfo(): AppInfo

    /** type is the device type sent with sign-in, e.g. "android". */
    data class AppInfo(val type: String)
}
