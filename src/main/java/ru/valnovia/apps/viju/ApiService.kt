package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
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

    fun signIn(phone: String, code: String): Flow<User>

    fun signUp(email: String, password: String, name: String, headers: Map<String, String>): Flow<UserAuth>

    fun isEmailRegistered(email: String): Flow<Boolean>

    fun updateUserEmail(email: String): Flow<User>

    suspend fun verifyEmail(email: String)

    fun checkUserExists(identifier: String, type: String): Flow<UserExist>

    fun updateUserPhone(phoneNumber: String): Flow<User>

    suspend fun revokeSession(session: String)

    fun getSessions(): Flow<List<Session>>

    suspend fun deleteSession(session: String)

    /** Clears the stored session and revokes it on the backend. */
    suspend fun logout()

    /** Trades the stored refresh token for a new pair of tokens. */
    fun refreshToken(): Flow<UserAuth>

    suspend fun confirmPhoneCode(code: String, phone: String)

    fun requestAuthCode(phone: String, fingerprint: String, password: String): Flow<Auth>

    suspend fun updatePassword(password: String, newPassword: String, confirmPassword: String, login: String, code: String)

    suspend fun revokeToken(refreshToken: String)

    fun signInWithPassword(phone: String, password: String, fingerprint: String): Flow<UserAuth>
}
