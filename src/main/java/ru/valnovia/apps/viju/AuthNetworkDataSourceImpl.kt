/*
 * Adapts an authentication API client to a data-source contract covering users, sessions,
 * passwords and one-time codes. Read-style operations return cold flows built with flow, so each
 * API call runs only when the flow is collected, and again on every collection. Command-style
 * operations are suspend functions that call the API directly. Several methods read the raw HTTP
 * status and map expected codes to results, throwing HttpException for any other code. Apart from
 * the api reference, no state is kept between calls.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.vellanix.apps.tv1000play.model.auth.model.request.CheckResetPasswordTokenRequest
import ru.vellanix.apps.tv1000play.model.auth.model.request.ConfirmTvSessionRequest
import ru.vellanix.apps.tv1000play.model.auth.model.request.OtpEmailRequest
import ru.vellanix.apps.tv1000play.model.auth.model.request.OtpPhoneRequest
import ru.vellanix.apps.tv1000play.model.auth.model.request.PasswordRecoveryTokenRequest
import ru.vellanix.apps.tv1000play.model.auth.model.request.RefreshSessionRequest
import ru.vellanix.apps.tv1000play.model.auth.model.request.ResetPasswordRequest
import ru.vellanix.apps.tv1000play.model.auth.model.request.SignInOtpRequest
import ru.vellanix.apps.tv1000play.model.auth.model.request.SignInPasswordRequest
import ru.vellanix.apps.tv1000play.model.auth.model.request.SignUpRequest
import ru.vellanix.apps.tv1000play.model.auth.model.request.UserChangePasswordRequest
import ru.vellanix.apps.tv1000play.model.auth.model.request.UserEmailRequest
import ru.vellanix.apps.tv1000play.model.auth.model.request.UserExistRequest
import ru.vellanix.apps.tv1000play.model.auth.model.request.UserPhoneRequest
import ru.vellanix.apps.tv1000play.model.auth.model.request.UserSetPasswordRequest
import ru.vellanix.apps.tv1000play.model.models.auth.Auth
import ru.vellanix.apps.tv1000play.model.models.auth.DeviceInfo
import ru.vellanix.apps.tv1000play.model.models.auth.Session
import ru.vellanix.apps.tv1000play.model.models.auth.User
import ru.vellanix.apps.tv1000play.model.models.auth.UserAuth
import ru.vellanix.apps.tv1000play.model.models.auth.UserExist
import retrofit2.HttpException

class AuthNetworkDataSourceImpl(
    val api: AuthApi,
) : AuthNetworkDataSource {

    /**
     * The request is sent each time the returned flow is collected, not when getCurrentUser is
     * called.
     */
    override fun getCurrentUser(): Flow<User> = flow {
        emit(api.getCurrentUser())
    }

    override suspend fun sendOtpToPhone(phone: String) {
        // Completes only on status 200 or 204, via checkResponse; any other status throws
        // HttpException.
        checkResponse(api.sendOtpToPhone(OtpPhoneRequest(phone)))
    }

    override fun updateUserPassword(oldPassword: String, newPassword: String): Flow<User> = flow {
        emit(api.changePassword(UserChangePasswordRequest(oldPassword, newPassword)))
    }

    override suspend fun invalidateSession(sessionId: String) {
        val response = api.deleteSession(sessionId)
        // A 404 is accepted alongside 204, so deleting a session that no longer exists on the
        // server completes without error.
        if (response.raw.code != 204 && response.raw.code != 404) {
            throw HttpException(response)
        }
    }

    override fun checkResetPasswordTokenIsValid(token: String): Flow<Boolean> = flow {
        val response = api.checkResetPasswordToken(CheckResetPasswordTokenRequest(token))
        // A 422 means the token was rejected and becomes false instead of an error; any other
        // code, such as 500, throws HttpException inside the flow, so the exception reaches the
        // collector.
        when (response.raw.code) {
            200 -> emit(true)
            422 -> emit(false)
            else -> throw HttpException(response)
        }
    }

    override fun updateUserEmail(email: String): Flow<User> = flow {
        emit(api.updateEmail(UserEmailRequest(email)))
    }

    override suspend fun confirmTvSession(sessionId: String) {
        api.confirmTvSession(ConfirmTvSessionRequest(sessionId))
    }

    override fun isUserExists(email: String, phoneNumber: String): Flow<UserExist> = flow {
        // The request takes phoneNumber before email, the reverse of this method's parameter
        // order, so argument order matters when editing this line.
        val response = api.checkUserExists(UserExistRequest(phoneNumber, email))
        when (response.raw.code) {
            // A 204 yields an existing user, 404 a missing one, and 302 yields UserExist(false,
            // true), which sets the second constructor argument while the first stays false.
            204 -> emit(UserExist(true))

            302 -> emit(UserExist(false, true))

            404 -> emit(UserExist(false))

            else -> throw HttpException(response)
        }
    }

    override fun updateUserPhone(phoneNumber: String): Flow<User> = flow {
        emit(api.updatePhone(UserPhoneRequest(phoneNumber)))
    }

    override suspend fun sendPasswordRecoveryToken(email: String) {
        api.sendPasswordRecoveryToken(PasswordRecoveryTokenRequest(email))
    }

    override fun getSessions(): Flow<List<Session>> = flow {
        // Always passes true to getSessions, and callers cannot change that argument.
        emit(api.getSessions(true))
    }

    override suspend fun sendOtpToEmail(email: String) {
        checkResponse(api.sendOtpToEmail(OtpEmailRequest(email)))
    }

    override fun signInWithPassword(
        email: String,
        password: String,
        visitorId: String,
        device: DeviceInfo
    ): Flow<UserAuth> = flow {
        emit(api.signInWithPassword(SignInPasswordRequest(email, password, visitorId, device)))
    }

    override suspend fun saveUser(user: User) {
        // Always throws IllegalStateException, so saving a user cannot go through this network
        // source.
        throw IllegalStateException("saveUser is not supported")
    }

    override fun refreshSession(refreshToken: String, device: DeviceInfo): Flow<UserAuth> =
        flow {
            emit(api.refreshSession(RefreshSessionRequest(refreshToken, device)))
        }

    override suspend fun resetPassword(token: String, password: String) {
        val response = api.resetPassword(ResetPasswordRequest(token, password))
        // Only 204 counts as success here; even a 200 throws HttpException, which is stricter than
        // checkResponse.
        if (response.raw.code != 204) {
            throw HttpException(response)
        }
    }

    override suspend fun setUserPassword(
        otpCode: String,
        password: String,
        email: String,
        phoneNumber: String,
        name: String
    ) {
        // The password is passed as a separate argument rather than inside the request object,
        // which holds only the code, email, phone number and name.
        api.setPassword(
            UserSetPasswordRequest(otpCode, email, phoneNumber, name),
            password
        )
    }

    override fun getUserById(id: String): Flow<List<User>> {
        // Throws as soon as it is called, before any flow exists, whereas the flow-returning
        // methods defer their work until collection.
        throw IllegalStateException("getUserById is not supported")
    }

    override fun signUp(
        email: String,
        password: String,
        name: String,
        device: DeviceInfo,
        visitorId: String,
        userParameters: Map<String, String>
    ): Flow<UserAuth> = flow {
        emit(
            api.signUp(
                SignUpRequest(
                    email,
                    password,
                    name,
                    device,
                    visitorId,
                    userParameters
                )
            )
        )
    }

    override fun getAuthWithOtp(
        email: String,
        otp: String,
        visitorId: String,
        device: DeviceInfo
    ): Flow<Auth> = flow {
        // Emits only the auth part of the sign-in response; the rest of the response is dropped.
        emit(api.signInWithOtp(SignInOtpRequest(email, otp, visitorId, device)).auth)
    }

    /**
     * Shared by both OTP send calls. Statuses 200 and 204 pass, while any other code, for example
     * 201, throws HttpException built from the response.
     */
    fun checkResponse(response: ApiResponse<Unit>) {
        if (response.raw.code != 204 && response.raw.code != 200) {
            throw HttpException(response)
        }
    }
}
