package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.usedesk.chat_sdk.UsedeskChatSdk
import ru.vellanix.apps.tv1000play.model.models.auth.Auth
import ru.vellanix.apps.tv1000play.model.models.auth.Session
import ru.vellanix.apps.tv1000play.model.models.auth.User
import ru.vellanix.apps.tv1000play.model.models.auth.UserAuth
import ru.vellanix.apps.tv1000play.model.models.auth.UserExist

/**
 * The account and its session as the app's screens use them; AuthRepositoryImpl3 implements it.
 */
interface ApiService {

    fun getCurrentUser(): Flow<User>

    suspend fun sendConfirmationCode(login: String)

    /** Changes the password: the new one, then the old one (the data source's updateUserPassword). */
    fun signIn(phone: String, code: String): Flow<User>

    /** Registers by phone number or email (the other one empty), with the password and user parameters. */
    fun signUp(phoneNumber: String, email: String, password: String, userParameters: Map<String, String>): Flow<UserAuth>

    /** Whether a password-reset token is still valid (the data source's only Flow<Boolean> call). */
    fun isEmailRegistered(email: String): Flow<Boolean>

    fun updateUserEmail(email: String): Flow<User>

    suspend fun verifyEmail(email: String)

    fun checkUserExists(identifier: String, type: String?): Flow<UserExist>

    /** Whether an account exists for this phone number or email; either may be null. */
    fun checkUserExist(phoneNumber: String?, email: String?): Flow<UserExist> =
        checkUserExists(phoneNumber.orEmpty(), email)

    fun updateUserPhone(phoneNumber: String): Flow<User>

    suspend fun revokeSession(session: String)

    fun getSessions(): Flow<List<Session>>

    suspend fun deleteSession(session: String)

    /** Clears the stored session and revokes it on the backend. */
    suspend fun logout()

    /** Trades the stored refresh token for a new pair of tokens. */
    fun refreshToken(): Flow<UserAuth>

    /** Resets the password: the new password, then the recovery token. */
    suspend fun confirmPhoneCode(code: String, phone: String)

    /** Signs in with a one-time code: phone number, email (one of them empty), code. */
    fun requestAuthCode(phone: String, fingerprint: String, password: String): Flow<Auth>

    /** Sets a password: password, recovery token (sent as Authorization), one-time code, email, phone number. */
    suspend fun updatePassword(password: String, newPassword: String, confirmPassword: String, login: String, code: String)

    suspend fun revokeToken(refreshToken: String)

    /** Signs in by phone number or email (the other one empty) and password. */
    fun signInWithPassword(phoneNumber: String, email: String, password: String): Flow<UserAuth>

    /** Whether the backend still accepts this password-reset token. */
    fun validateToken(token: String): Flow<Boolean> = isEmailRegistered(token)

    /** [signUp] as AuthRepositoryImpl2 calls it; an absent phone number or email is sent empty. */
    fun signIn(phoneNumber: String?, email: String?, password: String, userParameters: Map<String, String>?): Flow<UserAuth> =
        signUp(phoneNumber.orEmpty(), email.orEmpty(), password, userParameters.orEmpty())

    /** Changes the password, new one first. */
    fun changePassword(newPassword: String, oldPassword: String): Flow<User> = signIn(newPassword, oldPassword)

    /** The auth backend has no request for this; like AuthDatabaseDataSource's missing calls, it fails. */
    suspend fun updateToken(token: String?): Unit = throw IllegalStateException("updateToken is not supported")

    /** The auth backend has no profile request; like AuthDatabaseDataSource's missing calls, it fails. */
    suspend fun updateProfile(profileId: String, name: String?, language: String?, audio: String?, subtitle: String?): Unit =
        throw IllegalStateException("updateProfile is not supported")

    /**
     * Sends the support chat's message draft [text] to the chat; the backend has no path for
     * drafts.
     */
    suspend fun sendDraft(text: String) = UsedeskChatSdk.requireInstance().send(text)
}
