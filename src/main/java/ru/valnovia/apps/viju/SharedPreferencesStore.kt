/*
 * Implements PreferenceStorage over a private SharedPreferences file whose name the caller
 * supplies. Reads go straight to the preferences. All writes share one editor that is created once
 * and applied asynchronously after each change, while the in-memory values update at once.
 */
package ru.valnovia.apps.viju

import android.content.Context
import android.content.SharedPreferences

internal class SharedPreferencesStore(context: Context, name: String) : PreferenceStorage {

    private val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * The single editor is reused by every put and remove, each of which calls apply().
     */
    private val editor: SharedPreferences.Editor = preferences.edit()

    override fun getString(key: String): String {
        // A missing key reads as an empty string, so use contains to tell an absent key from a
        // stored empty one. Like the other getters, this throws ClassCastException if the key
        // holds a different type.
        return preferences.getString(key, "").orEmpty()
    }

    override fun remove(key: String) {
        editor.remove(key).apply()
    }

    override fun getInt(key: String, default: Int): Int {
        return preferences.getInt(key, default)
    }

    override fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    override fun contains(key: String): Boolean {
        return preferences.contains(key)
    }

    override fun putString(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    override fun getLong(key: String): Long {
        // getLong falls back to 0 and getFlag to false, whereas getInt and getBoolean take the
        // caller's default.
        return preferences.getLong(key, 0L)
    }

    override fun putInt(key: String, value: Int) {
        editor.putInt(key, value).apply()
    }

    override fun getFlag(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

    override fun putLong(key: String, value: Long) {
        editor.putLong(key, value).apply()
    }

    override fun getBoolean(key: String, default: Boolean): Boolean {
        return preferences.getBoolean(key, default)
    }
}
