package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ru.vellanix.apps.tv1000play.model.models.auth.Auth
import ru.vellanix.apps.tv1000play.model.models.auth.DeviceInfo
import ru.vellanix.apps.tv1000play.model.models.auth.Session
import ru.vellanix.apps.tv1000play.model.models.auth.User
import ru.vellanix.apps.tv1000play.model.models.auth.UserAuth
import ru.vellanix.apps.tv1000play.model.models.auth.UserExist

/**
 * Where the account comes from: AuthNetworkDataSourceImpl (the backend) and AuthDatabaseDataSource
 * (the cached user). The calls below the abstract ones are the names AuthRepositoryImpl3 uses.
 */
interface AuthNetworkDataSource {

    fun getCurrentUser(): Flow<User>

    fun getUserById(id: String): Flow<List<User>>

    suspend fun saveUser(user: User)

    suspend fun sendOtpToPhone(phone: String)

    suspend fun sendOtpToEmail(email: String)

    fun updateUserPassword(oldPassword: String, newPassword: String): Flow<User>

    suspend fun invalidateSession(sessionId: String)

    fun checkResetPasswordTokenIsValid(token: String): Flow<Boolean>

    fun updateUserEmail(email: String): Flow<User>

    fun updateUserPhone(phoneNumber: String): Flow<User>

    suspend fun confirmTvSession(sessionId: String)

    fun isUserExists(email: String, phoneNumber: String): Flow<UserExist>

    suspend fun sendPasswordRecoveryToken(email: String)

    fun getSessions(): Flow<List<Session>>

    fun signInWithPassword(email: String, password: String, visitorId: String, device: DeviceInfo): Flow<UserAuth>

    fun refreshSession(refreshToken: String, device: DeviceInfo): Flow<UserAuth>

    suspend fun resetPassword(token: String, password: String)

    suspend fun setUserPassword(otpCode: String, password: String, email: String, phoneNumber: String, name: String)

    fun signUp(
        email: String,
        password: String,
        name: String,
        device: DeviceInfo,
        visitorId: String,
        userParameters: Map<String, String>
    ): Flow<UserAuth>

    /** OTP sign-in; each source overrides one of the two names. */
    fun getAuthWithOtp(email: String, otp: String, visitorId: String, device: DeviceInfo): Flow<Auth> =
        signInWithOtp(email, otp, visitorId, device)

    fun signInWithOtp(login: String, otp: String, deviceId: String, deviceInfo: DeviceInfo): Flow<Auth> =
        getAuthWithOtp(login, otp, deviceId, deviceInfo)

    /** The cached user with this id. */
    fun getCurrentUser(userId: String): Flow<List<User>> = getUserById(userId)

    /** Sends a one-time code to an email address or a phone number. */
    suspend fun sendConfirmationCode(login: String) =
        if (login.contains('@')) sendOtpToEmail(login) else sendOtpToPhone(login)

    suspend fun verifyEmail(email: String) = sendOtpToEmail(email)

    fun isEmailRegistered(email: String): Flow<Boolean> = isUserExists(email, "").map { it.isExist }

    /** type "phone" looks the identifier up as a phone number, anything else as an email. */
    fun checkUserExists(identifier: String, type: String): Flow<UserExist> =
        if (type == "phone") isUserExists("", identifier) else isUserExists(identifier, "")

    suspend fun revokeSession(session: String) = invalidateSession(session)

    suspend fun deleteSession(session: String) = invalidateSession(session)

    suspend fun revokeToken(sessionId: String) = invalidateSession(sessionId)

    fun refreshToken(refreshToken: String, device: DeviceInfo): Flow<UserAuth> = refreshSession(refreshToken, device)

    suspend fun updatePassword(password: String, newPassword: String, confirmPassword: String, login: String, code: String) {
        updateUserPassword(password, newPassword).first()
    }

    fun signIn(phone: String, code: String): Flow<User> =
        throw IllegalStateException("signIn is not supported")

    suspend fun confirmPhoneCode(code: String, phone: String): Unit =
        throw IllegalStateException("confirmPhoneCode is not supported")

    fun requestAuthCode(phone: String, fingerprint: String, password: String, device: DeviceInfo): Flow<Auth> =
        throw IllegalStateException("requestAuthCode is not supported")
}
