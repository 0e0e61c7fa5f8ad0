/*
 * Declares the app's key-value preference store: typed getters and setters for strings, ints,
 * longs and booleans, plus contains and remove; only getInt and getBoolean take a default.
 */
package ru.valnovia.apps.viju

/**
 * Key-value preference storage (SharedPreferencesStore is the implementation).
 */
interface PreferenceStorage {
    fun getString(key: String): String
    fun remove(key: String)
    fun getInt(key: String, default: Int): Int
    fun putBoolean(key: String, value: Boolean)
    fun contains(key: String): Boolean
    fun putString(key: String, value: String)
    fun getLong(key: String): Long
    fun putInt(key: String, value: Int)
    fun getFlag(key: String): Boolean
    fun putLong(key: String, value: Long)
    /**
     * A call without a default passes false.
     */
    fun getBoolean(key: String, default: Boolean = false): Boolean
}
