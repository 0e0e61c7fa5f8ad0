package ru.valnovia.apps.viju

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.facebook.FacebookSdk
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The preferences the Facebook SDK copies keep their user data in: the app's default
 * preferences, opened on the first [initialize].
 */
object PrefsStore {
    val initialized = AtomicBoolean(false)

    lateinit var sharedPreferences: SharedPreferences

    @Suppress("DEPRECATION")
    @Synchronized
    fun initialize() {
        if (initialized.get()) return
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
        initialized.set(true)
    }
}
