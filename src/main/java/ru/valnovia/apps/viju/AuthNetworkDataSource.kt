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
 *
 * Parameter names here follow the request bodies the implementation builds positionally:
 * SignInPasswordRequest, SignUpRequest and SignInOtpRequest take (phoneNumber, email, secret,
 * device...), UserExistRequest (email, phoneNumber) is built as (2nd, 1st), so the first two
 * strings are the phone number and the email (either may be empty), then the password or code.
 */
interface AuthNetworkDataSource {

    fun getCurrentUser(): Flow<User>

    fun getUserById(id: String): Flow<List<User>>

    suspend fun saveUser(user: User)

    suspend fun sendOtpToPhone(phone: String)

    suspend fun sendOtpToEmail(email: String)

    fun updateUserPassword(newPassword: String, oldPassword: String): Flow<User>

    suspend fun invalidateSession(sessionId: String)

    fun checkResetPasswordTokenIsValid(token: String): Flow<Boolean>

    fun updateUserEmail(email: String): Flow<User>

    fun updateUserPhone(phoneNumber: String): Flow<User>

    suspend fun confirmTvSession(sessionId: String)

    fun isUserExists(phoneNumber: String, email: String): Flow<UserExist>

    suspend fun sendPasswordRecoveryToken(email: String)

    fun getSessions(): Flow<List<Session>>

    fun signInWithPassword(phoneNumber: String, email: String, password: String, device: DeviceInfo): Flow<UserAuth>

    fun refreshSession(refreshToken: String, device: DeviceInfo): Flow<UserAuth>

    suspend fun resetPassword(password: String, token: String)

    suspend fun setUserPassword(password: String, recoveryToken: String, otpCode: String, email: String, phoneNumber: String)

    fun signUp(
        phoneNumber: String,
        email: String,
        password: String,
        device: DeviceInfo,
        visitorId: String,
        userParameters: Map<String, String>
    ): Flow<UserAuth>

    /** OTP sign-in; each source overrides one of the two names. */
    fun getAuthWithOtp(phoneNumber: String, email: String, otp: String, device: DeviceInfo): Flow<Auth> =
        signInWithOtp(phoneNumber, email, otp, device)

    fun signInWithOtp(phoneNumber: String, email: String, otp: String, device: DeviceInfo): Flow<Auth> =
        getAuthWithOtp(phoneNumber, email, otp, device)

    /** The cached user with this id. */
    fun getCurrentUser(userId: String): Flow<List<User>> = getUserById(userId)

    /** Sends a one-time code to an email address or a phone number. */
    suspend fun sendConfirmationCode(login: String) =
        if (login.contains('@')) sendOtpToEmail(login) else sendOtpToPhone(login)

    suspend fun verifyEmail(email: String) = sendOtpToEmail(email)

    /** The only Flow<Boolean> call of the source: whether a password-reset token is still valid. */
    fun isEmailRegistered(email: String): Flow<Boolean> = checkResetPasswordTokenIsValid(email)

    /** Looks an account up by phone number and email (a null email is sent empty). */
    fun checkUserExists(identifier: String, type: String?): Flow<UserExist> =
        isUserExists(identifier, type.orEmpty())

    suspend fun revokeSession(session: String) = invalidateSession(session)

    suspend fun deleteSession(session: String) = invalidateSession(session)

    suspend fun revokeToken(sessionId: String) = invalidateSession(sessionId)

    fun refreshToken(refreshToken: String, device: DeviceInfo): Flow<UserAuth> = refreshSession(refreshToken, device)

    /** Sets a password with a recovery token and a one-time code (the only five-string call). */
    suspend fun updatePassword(password: String, newPassword: String, confirmPassword: String, login: String, code: String) =
        setUserPassword(password, newPassword, confirmPassword, login, code)

    /** Changes the password, new one first (the only two-string call giving a User). */
    fun signIn(phone: String, code: String): Flow<User> = updateUserPassword(phone, code)

    /** Resets the password with a recovery token, password first. */
    suspend fun confirmPhoneCode(code: String, phone: String): Unit = resetPassword(code, phone)

    /** Signs in with a one-time code: phone number, email, code (the only call giving an Auth). */
    fun requestAuthCode(phone: String, fingerprint: String, password: String, device: DeviceInfo): Flow<Auth> =
        getAuthWithOtp(phone, fingerprint, password, device)
}
