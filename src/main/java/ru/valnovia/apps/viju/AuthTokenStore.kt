/*
 * Keeps the auth token in memory and writes each assignment through to PreferencesManager before
 * updating the field.
 */
package ru.valnovia.apps.viju

class AuthTokenStore(
    private val storage: PreferencesManager
) {
    var token: String = ""
        set(value) {
            storage.putString(AUTH_TOKEN_KEY, value)
            field = value
        }

    /**
     * This assignment runs through the setter, so loading the stored value also writes it back
     * once.
     */
    init {
        token = storage.getString(AUTH_TOKEN_KEY)
    }

    private companion object {
        private const val AUTH_TOKEN_KEY = "dsml_auth_token_key"
    }
}
