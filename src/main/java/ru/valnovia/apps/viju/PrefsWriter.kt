/*
 * A Runnable that stores one string preference, initializing the preference store first if needed
 * and handing any error to CrashGuard instead of throwing.
 */
package ru.valnovia.apps.viju

class PrefsWriter(private val key: String, private val value: String) : Runnable {
    override fun run() {
        if (CrashGuard.isCrashing(this)) return
        try {
            PrefsStore.initialized.takeIf { !it.get() }?.apply { PrefsStore.initialize() }
            PrefsStore.sharedPreferences.edit().putString(key, value).apply()
        } catch (e: Throwable) {
            CrashGuard.handle(e, this)
        }
    }
}
