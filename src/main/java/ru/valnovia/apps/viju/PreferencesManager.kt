package ru.valnovia.apps.viju

/**
 * The app's key-value store, the same members as PreferenceStorage.
 */
interface PreferencesManager : PreferenceStorage {

    /** Opens a named store. */
    interface Factory {
        fun create(name: String): PreferencesManager
    }
}
