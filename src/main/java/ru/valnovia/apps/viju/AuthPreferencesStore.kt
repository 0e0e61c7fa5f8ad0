/*
 * Stores the session's access token, refresh token, user id and profile id in PreferenceStorage
 * under four fixed keys. The alias getters read the same key as their main getter, so all token
 * reads and all user-id reads return the same value. Saving and clearing each touch only their own
 * keys.
 */
package ru.valnovia.apps.viju

/**
 * AuthPreferences kept in a preference store, so a session survives restarts.
 */
class AuthPreferencesStore(private val storage: PreferenceStorage) : AuthPreferences {

    override fun getToken(): String = storage.getString(ACCESS_TOKEN_KEY)

    override fun token(): String = getToken()

    override fun getAccessToken(): String = getToken()

    override fun getValue(): String = getToken()

    override fun getRefreshToken(): String = storage.getString(REFRESH_TOKEN_KEY)

    override fun getUserId(): String = storage.getString(USER_ID_KEY)

    override fun id(): String = getUserId()

    override fun getProfileId(): String = storage.getString(PROFILE_ID_KEY)

    /**
     * Both tokens are saved in one call, so a new session replaces the whole pair.
     */
    override fun saveAuth(accessToken: String, refreshToken: String) {
        storage.putString(ACCESS_TOKEN_KEY, accessToken)
        storage.putString(REFRESH_TOKEN_KEY, refreshToken)
    }

    override fun saveUserId(userId: String) = storage.putString(USER_ID_KEY, userId)

    override fun saveProfileId(profileId: String) = storage.putString(PROFILE_ID_KEY, profileId)

    override fun clearAccessToken() = storage.remove(ACCESS_TOKEN_KEY)

    override fun clearRefreshToken() = storage.remove(REFRESH_TOKEN_KEY)

    override fun clearUserId() = storage.remove(USER_ID_KEY)

    private companion object {
        // Reads and writes use these key strings, so changing one leaves values already stored
        // under the old key unread.
        const val ACCESS_TOKEN_KEY = "PREF_ACCESS_TOKEN"
        const val REFRESH_TOKEN_KEY = "PREF_REFRESH_TOKEN"
        const val USER_ID_KEY = "PREF_USER_ID"
        const val PROFILE_ID_KEY = "PREF_PROFILE_ID"
    }
}
