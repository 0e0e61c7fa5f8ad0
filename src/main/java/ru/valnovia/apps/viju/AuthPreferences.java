package ru.valnovia.apps.viju;

/**
 * The signed-in session as stored on the device: access and refresh tokens, user and profile ids.
 * An empty string means "none". Kotlin callers read the getters also as properties (token, userId).
 */
public interface AuthPreferences {

    /** The access token, sent as the whole Authorization value. */
    String getToken();

    /** Same as {@link #getToken()}. */
    String token();

    /** Same as {@link #getToken()}. */
    String getAccessToken();

    /** Same as {@link #getToken()}. */
    String getValue();

    String getRefreshToken();

    String getUserId();

    /** Same as {@link #getUserId()}. */
    String id();

    String getProfileId();

    void saveAuth(String accessToken, String refreshToken);

    void saveUserId(String userId);

    void saveProfileId(String profileId);

    void clearAccessToken();

    void clearRefreshToken();

    void clearUserId();
}
