package ru.valnovia.apps.viju

/**
 * The name and e-mail the user last gave the support chat, kept in the application preferences
 * (empty until given).
 */
class ChatPreferences(private val preferences: PreferenceStorage) {
    var name: String
        get() = preferences.getString(KEY_NAME)
        set(value) = preferences.putString(KEY_NAME, value)

    var email: String
        get() = preferences.getString(KEY_EMAIL)
        set(value) = preferences.putString(KEY_EMAIL, value)

    companion object {
        private const val KEY_NAME = "support_chat_name"
        private const val KEY_EMAIL = "support_chat_email"
    }
}
