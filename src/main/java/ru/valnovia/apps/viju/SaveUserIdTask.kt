/*
 * Stores a user id in AnalyticsUserIDStore and in the default shared preferences under the store's
 * write lock, with CrashShieldHandler skipping or absorbing failures.
 */
package ru.valnovia.apps.viju

import android.content.SharedPreferences
import android.preference.PreferenceManager

import java.util.concurrent.locks.ReentrantReadWriteLock
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.FacebookSdk

internal class SaveUserIdTask(private val userId: String?) : Runnable {
    override fun run() {
        // Returns at once when the crash shield has flagged this object.
        if (CrashShieldHandler.isObjectCrashing(this)) return
        try {
            val lock: ReentrantReadWriteLock = AnalyticsUserIDStore.lock
            // Holding the write lock keeps the field and the preference write together; the
            // finally block releases it even if editing throws.
            lock.writeLock().lock()
            try {
                AnalyticsUserIDStore.userID = userId
                val editor: SharedPreferences.Editor = PreferenceManager.getDefaultSharedPreferences(
                    FacebookSdk.getApplicationContext()
                ).edit()
                // A null userId clears the key, because putString with null acts as remove.
                editor.putString(USER_ID_KEY, AnalyticsUserIDStore.userID)
                editor.apply()
            } finally {
                lock.writeLock().unlock()
            }
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this)
        }
    }

    companion object {
        private const val USER_ID_KEY: String = "com.facebook.appevents.AnalyticsUserIDStore.userID"
    }
}
