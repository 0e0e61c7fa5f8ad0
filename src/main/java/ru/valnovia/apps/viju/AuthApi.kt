/*
 * Declares the authentication and account HTTP calls as Retrofit suspend functions, so each runs
 * inside a coroutine and either returns the parsed body or throws on a non-2xx response. The calls
 * cover getting into an account (OTP sending, sign-up, sign-in, session refresh), managing
 * sessions (listing, deleting, confirming a TV session) and changing credentials (recovery token,
 * reset, profile updates). Sign-in and refresh return UserAuth, profile changes return User, and
 * calls with nothing to read return Unit or ApiResponse<Unit>. Several methods share one verb and
 * path and differ only in their request body type.
 */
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
import retrofit2.http.POST
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.DELETE
import retrofit2.http.Body
import retrofit2.http.Query
import retrofit2.http.Path
import retrofit2.http.Header

interface AuthApi {

    /**
     * The email and phone variants post to the same path, so the server can tell them apart only
     * by the fields in the serialized body.
     */
    @POST("/api/v1/passwords/send_otp")
    suspend fun sendOtpToEmail(
        @Body request: OtpEmailRequest
    ): ApiResponse<Unit>

    @POST("/api/v1/passwords/send_otp")
    suspend fun sendOtpToPhone(
        @Body request: OtpPhoneRequest
    ): ApiResponse<Unit>

    @POST("/api/v1/sign_up")
    suspend fun signUp(
        @Body request: SignUpRequest
    ): UserAuth

    /**
     * Password and OTP sign-in both post to /api/v1/sessions and are told apart only by the
     * request body.
     */
    @POST("/api/v1/sessions")
    suspend fun signInWithPassword(
        @Body request: SignInPasswordRequest
    ): UserAuth

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of the host root.
     */
    @GET("api/v1/sessions")
    suspend fun getSessions(
        @Query("active") showActive: Boolean
    ): List<Session>

    @POST("/api/v1/sessions")
    suspend fun signInWithOtp(
        @Body request: SignInOtpRequest
    ): UserAuth

    @POST("/api/v1/sessions/refresh")
    suspend fun refreshSession(
        @Body refreshSessionRequest: RefreshSessionRequest
    ): UserAuth

    /**
     * With no declared return type the response body is discarded, but a failed status still
     * throws.
     */
    @POST("/api/v1/smart_tv_sessions/confirm")
    suspend fun confirmTvSession(
        @Body confirmTvSessionRequest: ConfirmTvSessionRequest
    )

    /**
     * Retrofit fills {id} from the argument and URL-encodes it by default.
     */
    @DELETE("/api/v1/sessions/{id}")
    suspend fun deleteSession(
        @Path("id") id: String
    ): ApiResponse<Unit>

    @GET("/api/v1/users/current")
    suspend fun getCurrentUser(): User

    @POST("/api/v1/passwords/send_token")
    suspend fun sendPasswordRecoveryToken(
        @Body request: PasswordRecoveryTokenRequest
    )

    @POST("/api/v1/users/check_reset_password_token")
    suspend fun checkResetPasswordToken(
        @Body request: CheckResetPasswordTokenRequest
    ): ApiResponse<Unit>

    /**
     * Of the four PUT calls to /api/v1/users, only this one takes an explicit Authorization
     * header, sent exactly as the caller passes it.
     */
    @PUT("/api/v1/users")
    suspend fun setPassword(
        @Body request: UserSetPasswordRequest,
        @Header("Authorization") recoveryToken: String
    ): User

    @POST("/api/v1/passwords")
    suspend fun resetPassword(
        @Body request: ResetPasswordRequest
    ): ApiResponse<Unit>

    @POST("/api/v1/users/presence")
    suspend fun checkUserExists(
        @Body request: UserExistRequest
    ): ApiResponse<Unit>

    /**
     * What changes on the user depends only on which request type is serialized into the body.
     */
    @PUT("/api/v1/users")
    suspend fun updatePhone(
        @Body request: UserPhoneRequest
    ): User

    @PUT("/api/v1/users")
    suspend fun updateEmail(
        @Body request: UserEmailRequest
    ): User

    @PUT("/api/v1/users")
    suspend fun changePassword(
        @Body request: UserChangePasswordRequest
    ): User
}
