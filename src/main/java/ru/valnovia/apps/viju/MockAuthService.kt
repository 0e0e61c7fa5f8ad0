/*
 * Stands in for the auth API, giving canned answers keyed on fixed test emails and phone numbers.
 * Unknown input throws IllegalStateException through error() rather than returning an error
 * Response. Sign-up, password sign-in and the email and phone updates store a SyncStatus mode in a
 * ModeHolder. getCurrentUser later reads that mode to pick a user, so the sign-in call must come
 * first for the mode to matter. The same holder's loading and dirty flags link confirmTvSession
 * and deleteSession to the list that getSessions builds.
 */
package ru.valnovia.apps.viju

import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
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
import ru.vellanix.apps.tv1000play.model.models.subscription.Subscription

class MockAuthService : AuthApi {

    /**
     * Fetched from MockStateProvider on first use and then kept. It holds the mode and the loading
     * and dirty flags that the calls below read and write.
     */
    private val state by lazy(MockStateProvider)

    /**
     * Each provider object is itself a () -> T function, so lazy calls it once and caches the
     * result. Every UserAuth built here shares this one Auth instance.
     */
    private val auth by lazy(MockAuthProvider)

    /**
     * The four device values below feed the fixed session list in getSessions, one per platform,
     * each built once per service instance.
     */
    private val androidDevice by lazy(AndroidDeviceInfoProvider)

    private val iphoneDevice by lazy(IphoneDeviceInfoProvider)

    private val webDevice by lazy(WebDeviceInfoProvider)

    private val samsungTvDevice by lazy(SamsungTvDeviceInfoProvider)

    /**
     * Returned by changePassword and by the else branch of getCurrentUser; it carries both the
     * existing email and the existing phone.
     */
    private val existingUser by lazy(ExistingUserProvider)

    /**
     * Returns 404 with an empty body for the new-user email or phone, and 204 for the three known
     * emails or the existing phone. The new-user test runs first, so a request that pairs the new
     * email with the existing phone gets 404. A request with neither field set, or with unknown
     * values, throws.
     */
    override suspend fun checkUserExists(request: UserExistRequest): Response<Unit> {
        return when {
            (request.email == "newValidEmail@test.com" || request.phoneNumber == "79111111111") -> {
                Response.error<Unit>(404, "".toResponseBody())
            }

            (request.email in listOf(
                "existValidEmail@test.com",
                "activeSubscription@test.com",
                "inactiveSubscription@test.com"
            ) || request.phoneNumber == "79222222222") -> Response.success(204, Unit)

            else -> {
                error("Failed to determine the return response from the input data")
            }
        }
    }

    override suspend fun signUp(request: SignUpRequest): UserAuth = when {
        request.email == "newValidEmail@test.com" -> {
            state.setMode(SyncStatus.NEW_VALID_EMAIL)
            UserAuth(
                user = User(
                    "2e2a1af3-9404-4e02-ba7c-cf24731c0b14",
                    "newValidEmail@test.com",
                    null,
                    null,
                    "newValidEmail@test.com",
                    null,
                    "regular",
                    listOf(),
                    Subscription.empty(),
                    "2e2a1af3-9404-4e02-ba7c-cf24731c0b14",
                    false,
                    1024
                ),
                auth
            )
        }

        request.phoneNumber == "79111111111" -> {
            state.setMode(SyncStatus.NEW_VALID_PHONE)
            UserAuth(
                user = User(
                    "2e2a1af3-9404-4e02-ba7c-cf24731c0b14",
                    null,
                    "79111111111",
                    null,
                    null,
                    "79111111111",
                    "regular",
                    listOf(),
                    Subscription.empty(),
                    "2e2a1af3-9404-4e02-ba7c-cf24731c0b14",
                    false,
                    1024
                ),
                auth
            )
        }

        else -> {
            error("Failed to determine the return response from the input data")
        }
    }

    /**
     * Picks one of four fixed accounts by testing the email, then the phone, then the two
     * subscription emails, in that order. It stores the matching SyncStatus so that getCurrentUser
     * can follow up. The password is never read. All four accounts use the same two id strings and
     * differ in their contact fields and Subscription.
     */
    override suspend fun signInWithPassword(request: SignInPasswordRequest): UserAuth = when {
        request.email == "existValidEmail@test.com" -> {
            state.setMode(SyncStatus.EXIST_VALID_EMAIL)
            UserAuth(
                user = User(
                    "2e2a1af3-9404-4e02-ba7c-cf24731c0b14",
                    "existValidEmail@test.com",
                    null,
                    null,
                    "existValidEmail@test.com",
                    null,
                    "regular",
                    listOf(),
                    Subscription.empty(),
                    "2e2a1af3-9404-4e02-ba7c-cf24731c0b14",
                    false,
                    1024
                ),
                auth
            )
        }

        request.phoneNumber == "79222222222" -> {
            state.setMode(SyncStatus.EXIST_VALID_PHONE)
            UserAuth(
                user = User(
                    "2e2a1af3-9404-4e02-ba7c-cf24731c0b14",
                    null,
                    "79222222222",
                    null,
                    null,
                    "79222222222",
                    "regular",
                    listOf(),
                    Subscription.empty(),
                    "2e2a1af3-9404-4e02-ba7c-cf24731c0b14",
                    false,
                    1024
                ),
                auth
            )
        }

        request.email == "activeSubscription@test.com" -> {
            state.setMode(SyncStatus.WITH_ACTIVE_SUBSCRIPTION_EMAIL)
            UserAuth(
                user = User(
                    "2e2a1af3-9404-4e02-ba7c-cf24731c0b14",
                    "activeSubscription@test.com",
                    null,
                    null,
                    "activeSubscription@test.com",
                    null,
                    "regular",
                    listOf(),
                    Subscription(
                        "db48355e-a5ff-475f-bd4f-65de074b7db7",
                        "",
                        "google",
                        "normal_period",
                        1000,
                        "day",
                        0,
                        "day",
                        "2022-12-20T15:10:01.075+03:00",
                        listOf(),
                        true,
                        true,
                        false,
                        299f,
                        "RUB"
                    ),
                    "2e2a1af3-9404-4e02-ba7c-cf24731c0b14",
                    false,
                    1024
                ),
                auth
            )
        }

        // Same shape as the active-subscription account, but its Subscription holds "canceled", a
        // filled second string and false in its first two flags.
        request.email == "inactiveSubscription@test.com" -> {
            state.setMode(SyncStatus.WITH_INACTIVE_SUBSCRIPTION_EMAIL)
            UserAuth(
                user = User(
                    "2e2a1af3-9404-4e02-ba7c-cf24731c0b14",
                    "inactiveSubscription@test.com",
                    null,
                    null,
                    "inactiveSubscription@test.com",
                    null,
                    "regular",
                    listOf(),
                    Subscription(
                        "db48355e-a5ff-475f-bd4f-65de074b7db7",
                        "2022-12-20T15:10:01.075+03:00",
                        "google",
                        "canceled",
                        1000,
                        "day",
                        0,
                        "day",
                        "2022-12-20T15:10:01.075+03:00",
                        listOf(),
                        false,
                        false,
                        false,
                        299f,
                        "RUB"
                    ),
                    "2e2a1af3-9404-4e02-ba7c-cf24731c0b14",
                    false,
                    1024
                ),
                auth
            )
        }

        else -> {
            error("Failed to determine the return response from the input data")
        }
    }

    override suspend fun signInWithOtp(request: SignInOtpRequest): UserAuth {
        error("Not yet implemented")
    }

    override suspend fun sendOtpToEmail(request: OtpEmailRequest): Response<Unit> {
        error("Not yet implemented")
    }

    override suspend fun sendOtpToPhone(request: OtpPhoneRequest): Response<Unit> {
        error("Not yet implemented")
    }

    override suspend fun checkResetPasswordToken(request: CheckResetPasswordTokenRequest): Response<Unit> {
        error("Not yet implemented")
    }

    override suspend fun refreshSession(request: RefreshSessionRequest): UserAuth {
        error("Not yet implemented")
    }

    override suspend fun sendPasswordRecoveryToken(request: PasswordRecoveryTokenRequest) {
        error("Not yet implemented")
    }

    override suspend fun resetPassword(request: ResetPasswordRequest): Response<Unit> {
        error("Not yet implemented")
    }

    override suspend fun getCurrentUser(): User = when (state.mode) {
        SyncStatus.EXIST_VALID_EMAIL -> {
            User(
                "2e2a1af3-9404-4e02-ba7c-cf24731c0b14",
                "existValidEmail@test.com",
                null,
                null,
                "existValidEmail@test.com",
                null,
                "regular",
                listOf(),
                Subscription.empty(),
                "2e2a1af3-9404-4e02-ba7c-cf24731c0b14",
                false,
                1024
            )
        }

        SyncStatus.EXIST_VALID_PHONE -> {
            User(
                "2e2a1af3-9404-4e02-ba7c-cf24731c0b14",
                null,
                "79222222222",
                null,
                null,
                "79222222222",
                "regular",
                listOf(),
                Subscription.empty(),
                "2e2a1af3-9404-4e02-ba7c-cf24731c0b14",
                false,
                1024
            )
        }

        else -> {
            existingUser
        }
    }

    /**
     * Accepts two fixed addresses and stores NEW_ADDED_EMAIL or NEW_CHANGED_EMAIL. It returns a
     * user with the new address and the existing phone 79222222222; any other address throws.
     */
    override suspend fun updateEmail(request: UserEmailRequest): User = when (request.email) {
        "newAddedEmail@test.com" -> {
            state.setMode(SyncStatus.NEW_ADDED_EMAIL)
            User(
                "2e2a1af3-9404-4e02-ba7c-cf24731c0b14",
                "newAddedEmail@test.com",
                "79222222222",
                null,
                "newAddedEmail@test.com",
                "79222222222",
                "regular",
                listOf(),
                Subscription.empty(),
                "2e2a1af3-9404-4e02-ba7c-cf24731c0b14",
                false,
                1024
            )
        }

        "newChangedEmail@test.com" -> {
            state.setMode(SyncStatus.NEW_CHANGED_EMAIL)
            User(
                "2e2a1af3-9404-4e02-ba7c-cf24731c0b14",
                "newChangedEmail@test.com",
                "79222222222",
                null,
                "newChangedEmail@test.com",
                "79222222222",
                "regular",
                listOf(),
                Subscription.empty(),
                "2e2a1af3-9404-4e02-ba7c-cf24731c0b14",
                false,
                1024
            )
        }

        else -> {
            error("Failed to determine the return response from the input data")
        }
    }

    override suspend fun updatePhone(request: UserPhoneRequest): User = when (request.phoneNumber) {
        "79333333333" -> {
            state.setMode(SyncStatus.NEW_ADDED_PHONE)
            User(
                "2e2a1af3-9404-4e02-ba7c-cf24731c0b14",
                "existValidEmail@test.com",
                "79333333333",
                null,
                "existValidEmail@test.com",
                "79333333333",
                "regular",
                listOf(),
                Subscription.empty(),
                "2e2a1af3-9404-4e02-ba7c-cf24731c0b14",
                false,
                1024
            )
        }

        "79444444444" -> {
            state.setMode(SyncStatus.NEW_CHANGED_PHONE)
            User(
                "2e2a1af3-9404-4e02-ba7c-cf24731c0b14",
                "existValidEmail@test.com",
                "79444444444",
                null,
                "existValidEmail@test.com",
                "79444444444",
                "regular",
                listOf(),
                Subscription.empty(),
                "2e2a1af3-9404-4e02-ba7c-cf24731c0b14",
                false,
                1024
            )
        }

        else -> {
            error("Failed to determine the return response from the input data")
        }
    }

    /**
     * Ignores the request and returns existingUser without touching the mode.
     */
    override suspend fun changePassword(request: UserChangePasswordRequest): User {
        return existingUser
    }

    override suspend fun setPassword(request: UserSetPasswordRequest, token: String): User {
        error("Not yet implemented")
    }

    /**
     * Rebuilds the list on every call from four fixed sessions: Android, iPhone, web and Samsung
     * TV. Only the first has a true flag and a non-empty time string. currentOnly is not
     * consulted. The loading flag then appends a fifth entry, and after that the dirty flag drops
     * whichever entry is last.
     */
    override suspend fun getSessions(currentOnly: Boolean): List<Session> =
        mutableListOf<Session>().apply {
            add(
                Session(
                    "2e2a1af3-9404-4e02-ba7c-cf24731c0b14", "2022-03-25T12:06:34.297+03:00",
                    true,
                    androidDevice
                )
            )
            add(
                Session(
                    "2e2a1af3-9404-4e02-ba7c-cf24731c0b14",
                    "",
                    false,
                    iphoneDevice
                )
            )
            add(
                Session(
                    "2e2a1af3-9404-4e02-ba7c-cf24731c0b14",
                    "",
                    false,
                    webDevice
                )
            )
            add(
                Session(
                    "2e2a1af3-9404-4e02-ba7c-cf24731c0b14", "", false,
                    samsungTvDevice
                )
            )
            // Set by confirmTvSession; neither flag is cleared anywhere here, so the extra TV
            // entry appears in every later list.
            if (state.loading) {
                add(
                    Session(
                        "2e2a1af3-9404-4e02-ba7c-cf24731c0b14",
                        "",
                        false,
                        DeviceInfo(
                            "8abbcd8e-c81c-42f4-847b-c618f8233988",
                            "11", "33", "tv", "New connected Samsung TV"
                        )
                    )
                )
            }
            // Removal runs after the append, so it decides which entry goes. With only dirty set,
            // 4 entries become 3 and Samsung TV is dropped. With both flags set, 5 become 4 and
            // the new TV is dropped. The list always has at least four entries at this point, so
            // removeAt never meets an empty list.
            if (state.dirty) {
                removeAt(size - 1)
            }
        }

    /**
     * Ignores sessionId and only sets dirty, so any delete removes the last entry from later
     * getSessions results. Repeated deletes still remove just one entry.
     */
    override suspend fun deleteSession(sessionId: String): Response<Unit> {
        state.dirty = true
        return Response.success(204, Unit)
    }

    /**
     * Ignores the request and sets loading, which adds the newly connected TV entry to later
     * getSessions results.
     */
    override suspend fun confirmTvSession(request: ConfirmTvSessionRequest) {
        state.loading = true
    }

}
