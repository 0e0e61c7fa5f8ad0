/*
 * Wraps a remote authentication data source, keeping the user id, profile id and tokens in
 * preference storage and a copy of the user in a local source. Most calls forward straight to
 * remoteSource. Calls that emit a User or UserAuth pass each value through saveUser or
 * persistAuth, which also set the analytics user id. getCurrentUser falls back to the locally
 * cached user for the stored id when the remote call fails for any reason other than a 401.
 * refreshToken uses up the stored refresh token before calling the remote source. logout clears
 * local credentials first and then tries to revoke the session named in the access token's
 * payload.
 */
package ru.valnovia.apps.viju

import android.os.Build
import android.util.Base64
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.json.Json
import kotlinx.serialization.decodeFromString
import ru.vellanix.apps.tv1000play.model.models.auth.Auth
import ru.vellanix.apps.tv1000play.model.models.auth.DeviceInfo
import ru.vellanix.apps.tv1000play.model.models.auth.Session
import ru.vellanix.apps.tv1000play.model.models.auth.Token
import ru.vellanix.apps.tv1000play.model.models.auth.User
import ru.vellanix.apps.tv1000play.model.models.auth.UserAuth
import ru.vellanix.apps.tv1000play.model.models.auth.UserExist
import retrofit2.HttpException

class AuthRepositoryImpl3(
    private val remoteSource: AuthNetworkDataSource,
    private val localSource: AuthNetworkDataSource,
    private val tokenStorage: AuthPreferences,
    private val deviceIdProvider: DeviceIdProvider,
    private val headersProvider: VisitorIdProvider,
    private val appInfoProvider: AppInfoProvider,
    private val timeProvider: CountProvider,
    private val analytics: QueryHolder,
) : ApiService {

    /**
     * Used only by logout to read the token payload. Unknown keys are ignored so that extra fields
     * in the payload don't make decoding fail.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    override fun getCurrentUser(): Flow<User> =
        remoteSource.getCurrentUser()
            .onEach { saveUser(it) }
            .catch { e ->
                when {
                    // A 401 means the session is no longer valid, so an empty user is emitted
                    // instead of cached data. With no stored user id there is nothing to look up
                    // locally. Otherwise the first cached user for that id is emitted. An empty
                    // list makes first() throw, and the inner catch turns that, like any local
                    // failure, into User.empty().
                    e is HttpException && e.code() == 401 -> emit(User.empty())
                    tokenStorage.getUserId().isEmpty() -> emit(User.empty())
                    else -> emitAll(
                        localSource.getCurrentUser(tokenStorage.getUserId())
                            .map { it.first() }
                            .catch { emit(User.empty()) }
                    )
                }
            }

    override suspend fun sendConfirmationCode(login: String) =
        remoteSource.sendConfirmationCode(login)

    override fun signIn(phone: String, code: String): Flow<User> =
        remoteSource.signIn(phone, code)

    override fun signUp(
        email: String,
        password: String,
        name: String,
        headers: Map<String, String>,
    ): Flow<UserAuth> =
        remoteSource.signUp(
            email,
            password,
            name,
            buildDeviceInfo(),
            headersProvider.getVisitorId(),
            headers,
        )
            .onEach { persistAuth(it) }

    override fun isEmailRegistered(email: String): Flow<Boolean> =
        remoteSource.isEmailRegistered(email)

    override fun updateUserEmail(email: String): Flow<User> =
        remoteSource.updateUserEmail(email)
            .onEach { saveUser(it) }

    override suspend fun verifyEmail(email: String) =
        remoteSource.verifyEmail(email)

    override fun checkUserExists(identifier: String, type: String?): Flow<UserExist> =
        remoteSource.checkUserExists(identifier, type)

    override fun updateUserPhone(phoneNumber: String): Flow<User> =
        remoteSource.updateUserPhone(phoneNumber)
            .onEach { saveUser(it) }

    override suspend fun revokeSession(session: String) =
        remoteSource.revokeSession(session)

    override fun getSessions(): Flow<List<Session>> =
        remoteSource.getSessions()

    override suspend fun deleteSession(session: String) =
        remoteSource.deleteSession(session)

    override suspend fun logout() {
        // The token is read before storage is cleared so the session can still be revoked. Storage
        // and analytics are reset before the network call, so the device is logged out locally
        // even if revocation fails.
        val token = tokenStorage.getAccessToken()
        tokenStorage.clearRefreshToken()
        tokenStorage.clearAccessToken()
        tokenStorage.clearUserId()
        analytics.setUserId("")
        try {
            // The payload is the second dot-separated segment. A token with no dot, such as an
            // empty one after an earlier logout, makes the index throw, and the catch below
            // absorbs it.
            val payloadBytes = Base64.decode(token.split(".")[1], Base64.URL_SAFE)
            val jsonToken = json.decodeFromString<Token>(payloadBytes.toString(Charsets.UTF_8))
            remoteSource.revokeToken(jsonToken.sessionId)
        } catch (_: Exception) {
            // best-effort
        }
    }

    override fun refreshToken(): Flow<UserAuth> {
        val refreshToken = tokenStorage.getRefreshToken()
        // The refresh token is cleared before the request, so a second call made while this one
        // runs finds it empty. That call then throws at call time, not inside the flow, instead of
        // sending the same token again.
        tokenStorage.clearRefreshToken()
        if (refreshToken.isEmpty()) throw Exception("doubling refresh request")
        return remoteSource.refreshToken(refreshToken, buildDeviceInfo())
            .onEach { persistAuth(it) }
            .catch { e ->
                tokenStorage.clearAccessToken()
                // On failure the access token is dropped as well, and the error is rethrown to the
                // collector.
                throw e
            }
    }

    override suspend fun confirmPhoneCode(code: String, phone: String) =
        remoteSource.confirmPhoneCode(code, phone)

    override fun requestAuthCode(
        phone: String,
        fingerprint: String,
        password: String,
    ): Flow<Auth> =
        remoteSource.requestAuthCode(phone, fingerprint, password, buildDeviceInfo())

    override suspend fun updatePassword(
        password: String,
        newPassword: String,
        confirmPassword: String,
        login: String,
        code: String,
    ) = remoteSource.updatePassword(password, newPassword, confirmPassword, login, code)

    override suspend fun revokeToken(refreshToken: String) =
        remoteSource.revokeToken(refreshToken)

    override fun signInWithPassword(
        phone: String,
        password: String,
        fingerprint: String,
    ): Flow<UserAuth> =
        remoteSource.signInWithPassword(phone, password, fingerprint, buildDeviceInfo())
            .onEach { persistAuth(it) }

    /**
     * Sent with sign-up, token refresh, auth-code requests and password sign-in. appVersion is the
     * value returned by timeProvider.count(), converted to a string.
     */
    private fun buildDeviceInfo() = DeviceInfo(
        uid = deviceIdProvider.getDeviceId(),
        os = Build.VERSION.RELEASE,
        appVersion = timeProvider.count().toString(),
        type = appInfoProvider.getAppInfo().type,
        name = da3.a(Build.MANUFACTURER, " ", Build.MODEL),
    )

    /**
     * A null currentProfileId is stored as an empty string. A failing local save is swallowed, so
     * a cache error doesn't break the flow that emitted the user.
     */
    private suspend fun saveUser(user: User) {
        tokenStorage.saveUserId(user.id)
        tokenStorage.saveProfileId(user.currentProfileId ?: "")
        analytics.setUserId(user.id)
        try { localSource.saveUser(user) } catch (_: Exception) {}
    }

    /**
     * The token pair is stored before the user, so credentials are in place even if saving the
     * user fails partway.
     */
    private suspend fun persistAuth(userAuth: UserAuth) {
        tokenStorage.saveAuth(userAuth.auth.token, userAuth.auth.refreshToken)
        saveUser(userAuth.user)
    }
}
