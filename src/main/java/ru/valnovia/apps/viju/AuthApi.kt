package ru.valnovia.apps.viju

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
import ru.vellanix.apps.tv1000play.model.models.auth.Session
import ru.vellanix.apps.tv1000play.model.models.auth.User
import ru.vellanix.apps.tv1000play.model.models.auth.UserAuth

interface AuthApi {

    @yt2("/api/v1/passwords/send_otp")
    suspend fun sendOtpToEmail(
        @zk request: OtpEmailRequest
    ): ApiResponse<Unit>

    /**
     * Same path as the email variant; only the request body type differs.
     */
    @yt2("/api/v1/passwords/send_otp")
    suspend fun sendOtpToPhone(
        @zk request: OtpPhoneRequest
    ): ApiResponse<Unit>

    @yt2("/api/v1/sign_up")
    suspend fun signUp(
        @zk request: SignUpRequest
    ): UserAuth

    @yt2("/api/v1/sessions")
    suspend fun signInWithPassword(
        @zk request: SignInPasswordRequest
    ): UserAuth

    /**
     * Unlike every other path here, this one has no leading slash.
     */
    @wd1("api/v1/sessions")
    suspend fun getSessions(
        @v73("active") showActive: Boolean
    ): List<Session>

    /**
     * Shares the sessions path with password sign-in; only the body differs.
     */
    @yt2("/api/v1/sessions")
    suspend fun signInWithOtp(
        @zk request: SignInOtpRequest
    ): UserAuth

    @yt2("/api/v1/sessions/refresh")
    suspend fun refreshSession(
        @zk refreshSessionRequest: RefreshSessionRequest
    ): UserAuth

    /**
     * Declares no return type, unlike the calls wrapped in ApiResponse.
     */
    @yt2("/api/v1/smart_tv_sessions/confirm")
    suspend fun confirmTvSession(
        @zk confirmTvSessionRequest: ConfirmTvSessionRequest
    )

    /**
     * The id argument fills the {id} placeholder in the path.
     */
    @yc0("/api/v1/sessions/{id}")
    suspend fun deleteSession(
        @xv2("id") id: String
    ): ApiResponse<Unit>

    @wd1("/api/v1/users/current")
    suspend fun getCurrentUser(): User

    @yt2("/api/v1/passwords/send_token")
    suspend fun sendPasswordRecoveryToken(
        @zk request: PasswordRecoveryTokenRequest
    )

    @yt2("/api/v1/users/check_reset_password_token")
    suspend fun checkResetPasswordToken(
        @zk request: CheckResetPasswordTokenRequest
    ): ApiResponse<Unit>

    /**
     * Four calls share this users path. Only this one sets the Authorization header, and it takes
     * the value from the recovery token.
     */
    @zt2("/api/v1/users")
    suspend fun setPassword(
        @zk request: UserSetPasswordRequest,
        @ik1("Authorization") recoveryToken: String
    ): User

    @yt2("/api/v1/passwords")
    suspend fun resetPassword(
        @zk request: ResetPasswordRequest
    ): ApiResponse<Unit>

    @yt2("/api/v1/users/presence")
    suspend fun checkUserExists(
        @zk request: UserExistRequest
    ): ApiResponse<Unit>

    /**
     * The request body type alone separates this from updateEmail, changePassword and setPassword.
     */
    @zt2("/api/v1/users")
    suspend fun updatePhone(
        @zk request: UserPhoneRequest
    ): User

    @zt2("/api/v1/users")
    suspend fun updateEmail(
        @zk request: UserEmailRequest
    ): User

    @zt2("/api/v1/users")
    suspend fun changePassword(
        @zk request: UserChangePasswordRequest
    ): User
}
