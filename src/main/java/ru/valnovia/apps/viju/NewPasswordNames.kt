package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import retrofit2.HttpException
import ru.vellanix.apps.tv1000play.model.auth.model.request.ResetPasswordRequest
import ru.vellanix.apps.tv1000play.model.auth.model.request.UserSetPasswordRequest

/**
 * The kind of login a new password is set for: the set-new-password screen's name for LoginType
 * (its arguments carry the LoginType the screen was opened with).
 */
typealias CredentialType = LoginType

/**
 * Result of the password rules for the typed password.
 */
enum class AuthError {
    /** Nothing typed yet. */
    Empty,

    /** Shorter than the minimum length. */
    TooShort,

    /** The password may be sent. */
    Success,
}

/**
 * The new password screen's name for the password checker.
 */
typealias AuthStore = PasswordDelegate

/** The change password screen's name for the password checker. */
typealias PasswordChecker = PasswordDelegate

/**
 * Holds a new password as it is typed and checks it against the password rules: at least
 * [MIN_LENGTH] characters (the input filters let only Latin letters, digits and symbols in).
 * Used by the new password screen (as AuthStore) and the change password screen (as PasswordChecker).
 */
open class PasswordDelegate {

    private val input = MutableStateFlow("")

    /** The password typed last, the value sent as the new password. */
    val token: String get() = input.value

    fun setInput(text: String) {
        input.value = text
    }

    fun newPassword(): String = token

    fun isValid(password: String): Boolean = statusOf(password) == AuthError.Success

    /** Whether the password typed last meets the rules, on every change. */
    fun isPasswordValid(): Flow<Boolean> = input.map { isValid(it) }.distinctUntilChanged()

    val status: AuthError get() = statusOf(token)

    /**
     * How far the typed password got through the checks: the failing status's position, or
     * [VALID_STEP] once every rule is met.
     */
    fun currentStep(): Int = if (status == AuthError.Success) VALID_STEP else status.ordinal

    fun inputLength(): Int = currentStep()

    /** The text for [status]: the rule while it is not met, "good password" once it is. */
    val messageResId: Int
        get() = if (status == AuthError.Success) R.string.auth__password_good else R.string.auth__password_too_short

    private fun statusOf(password: String): AuthError = when {
        password.isEmpty() -> AuthError.Empty
        password.length < MIN_LENGTH -> AuthError.TooShort
        else -> AuthError.Success
    }

    companion object {
        const val MIN_LENGTH = 6

        /** The step of a password that meets every rule. */
        const val VALID_STEP = 5
    }
}

/**
 * POST /api/v1/passwords: sets the new [password] of the account whose recovery link carried [token].
 */
class ResetPasswordApi(private val api: AuthApi) {
    suspend fun resetPassword(password: String, token: String) {
        val response = api.resetPassword(ResetPasswordRequest(password, token))
        if (!response.isSuccessful) throw HttpException(response)
    }
}

/**
 * Sets the new [password] with the [otpCode] sent to the login, the e-mail or the phone number
 * (PUT /api/v1/users, authorised by the recovery token).
 */
class PasswordSetApi(private val api: AuthApi) {
    suspend fun updateProfile(
        password: String,
        recoveryToken: String,
        otpCode: String,
        email: String?,
        phone: String?,
    ) {
        api.setPassword(
            UserSetPasswordRequest(
                password = password,
                otpCode = otpCode,
                email = email,
                phoneNumber = phone,
            ),
            recoveryToken,
        )
    }
}

/**
 * Checks a recovery link's token (POST /api/v1/users/check_reset_password_token): emits whether
 * it is still valid.
 */
class CredentialSource(private val dataSource: AuthNetworkDataSource) {
    fun load(token: String): Flow<Boolean> = dataSource.checkResetPasswordTokenIsValid(token)
}

/**
 * A failed token check leaves the screen as it is (loading); nothing more is done with the error.
 */
object CredentialLoadErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}

/**
 * What is loaded again once the user is signed in with the new password.
 */
fun interface Config {
    suspend fun load()
}

/**
 * Collects in [scope]: each value goes to [onNext]; a failure of the flow goes to [onError]
 * instead of the scope.
 */
fun <T> Flow<T>.subscribeWithErrors(
    scope: CoroutineScope,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit,
): Job = scope.launch {
    catch { onError(it) }.collect { onNext(it) }
}

