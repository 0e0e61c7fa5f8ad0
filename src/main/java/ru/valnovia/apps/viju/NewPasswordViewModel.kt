/*
 * Drives the new-password screen. The init block fills the title and subtitle and, for an e-mail
 * link reset, loads the credential behind the token. setNewPassword then sends authStore.token as
 * the new password through one of two APIs, tracks an analytics event, and either signs the user
 * in or tells the navigator. Screen state goes out through the state flows and the success shared
 * flow, and the credential, sign-in and login handlers all receive this view model. showError
 * turns authStore's status into a message, and setNewPassword calls it whenever that status is not
 * Success.
 */
package ru.valnovia.apps.viju

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class NewPasswordViewModel(
            private val request: SetPasswordArgs,
            internal val resources: ResourcesProvider,
            private val navigator: Navigator,
            internal val authStore: AuthStore,
            private val changePasswordApi: PasswordSetApi,
            private val resetPasswordApi: ResetPasswordApi,
            private val credentialSource: CredentialSource,
            private val userAuthRepository: UserAuthService,
            internal val analytics: Refreshable,
            internal val errorHandler: SuspendAction,
            internal val config: Config,
            @JvmField
            internal val router: Router,
            internal val eventBus: Analytics2,
            internal val pendingEvents: PendingAuthStore,
) : ViewModelOwner() {


    class SetPasswordArgs(
        val token: String,
        val otpCode: String?,
        val mode: LoginType,
        val cred: String?,
        val isForced: Boolean,
    ) {
        /** The kind of login, under the name the screen reads it. */
        val request: LoginType get() = mode

        companion object {
            /**
             * The screen's form: the link token, the code sent, the kind of login, the login and
             * whether the password is set with the code.
             */
            operator fun invoke(token: String, otpCode: String?, request: LoginType, cred: String?, isVipPlay: Boolean) =
                SetPasswordArgs(token = token, otpCode = otpCode, mode = request, cred = cred, isForced = isVipPlay)
        }
    }

    /** The screen's arguments. */
    internal val args: SetPasswordArgs get() = request

    /**
     * Starts Idle; init switches it to Loading before the e-mail credential load.
     */
    internal val mutableViewState = MutableStateFlow<ViewState>(ViewState.Idle)

    val viewState = mutableViewState.asStateFlow()

    /**
     * Idle means no message; setNewPassword sets Empty before its request, and the exception
     * handler sets Error.
     */
    private val mutableMessages = MutableStateFlow<PasswordResult>(PasswordResult.Idle)

    val messages = mutableMessages.asStateFlow()

    internal val mutableSubtitle = MutableStateFlow("")

    val subtitle = mutableSubtitle.asStateFlow()

    internal val mutableTitle = MutableStateFlow("")

    val title = mutableTitle.asStateFlow()

    /**
     * Has no replay, so a value emitted while nothing collects is lost.
     */
    internal val mutableSuccess = MutableSharedFlow<Boolean>()

    val success = mutableSuccess.asSharedFlow()

    /**
     * Any exception in the coroutine setNewPassword launches, whatever its cause, ends as this one
     * can't-connect message, and the exception itself is dropped.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        mutableMessages.value = PasswordResult.Error(
            resources.getString(R.string.auth__error_cant_connect)
        )
    }

    init {
        // A null or blank login gives the generic subtitle; otherwise the login fills the
        // placeholder in the other string.
        mutableSubtitle.value = if (request.cred.isNullOrBlank()) {
            resources.getString(R.string.auth__make_new_password)
        } else {
            resources.getString(R.string.auth__make_new_password_for_cred, request.cred)
        }

        mutableTitle.value = resources.getString(R.string.auth__new_password)

        // Only a non-forced e-mail login loads the credential by token; every other case stays
        // Idle.
        if (request.mode == LoginType.Email && !request.isForced) {
            mutableViewState.value = ViewState.Loading
            credentialSource.load(request.token).subscribeWithErrors(
                viewModelScope,
                PasswordRestoreHandler(this),
                CredentialLoadErrorHandler
            )
        }

    }


    fun setNewPassword() {
        // Nothing is sent unless authStore's status is Success; otherwise that status's message is
        // shown, and Empty counts as an error because ignoreEmpty is false.
        if (authStore.status != AuthError.Success) {
            showError(false)
            return
        }

        // Clears any earlier message before the request.
        mutableMessages.value = PasswordResult.Empty

        // Traced cases: forced e-mail goes to updateProfile with email = cred, then signs in by
        // e-mail; non-forced phone goes to updateProfile with neither field, then signs in by
        // phone; non-forced e-mail goes to resetPassword, with no sign-in.
        val isForced = request.isForced
        val isEmail = request.mode == LoginType.Email
        val isPhone = request.mode == LoginType.Phone
        viewModelScope.launch(exceptionHandler) {
            if (isForced || isPhone) {
                // A null code throws here, and the exception handler reports it as a connection
                // error. With the code, the login goes as the e-mail or the phone number that it
                // is; a phone login's password set without the code sends neither.
                changePasswordApi.updateProfile(
                    password = authStore.token,
                    recoveryToken = request.token,
                    otpCode = requireNotNull(request.otpCode),
                    email = if (isForced && isEmail) request.cred else null,
                    phone = if (isForced && isPhone) request.cred else null,
                )
            } else {
                // Reached only for an e-mail login's password set by the link.
                resetPasswordApi.resetPassword(authStore.token, request.token)
            }

            // Forced sets track AnalyticsEvent3 with 2, and others track AnalyticsEvent with 1;
            // either is reached only if the API call returned without throwing.
            if (request.isForced) {
                eventBus.track(AnalyticsEvent3(request.mode, 2))
            } else {
                eventBus.track(AnalyticsEvent(request.mode, 1))
            }

            if (isForced || isPhone) {
                // The user signs in with the new password: by phone number for a phone login or
                // without the code, by e-mail for an e-mail login with the code.
                userAuthRepository.authenticate(
                    phone = if (isForced && isPhone || !isForced) request.cred else null,
                    email = if (isForced && isEmail) request.cred else null,
                    password = authStore.token,
                )
                    .onEach { SetNewPasswordLoginLambda(this@NewPasswordViewModel)(it) }
                    .subscribe(viewModelScope, UserAuthHandler(this@NewPasswordViewModel))
            } else {
                // No sign-in happens on this path, so no user is passed, and notifyPasswordChanged
                // sends goToAuth as true for exactly this case.
                notifyPasswordChanged(null)
            }
        }
    }

    /**
     * goToAuth is true only for a non-forced e-mail login, the one path that does not sign in.
     */
    internal fun notifyPasswordChanged(user: UiUser?) {
        navigator.onPasswordChanged(
            title = resources.getString(R.string.auth__new_password),
            action = resources.getString(R.string.auth__password_change_success),
            user = user,
            goToAuth = !request.isForced && request.mode == LoginType.Email

        )
    }

    /**
     * Empty gives Idle when ignoreEmpty is true and PasswordError otherwise; Success gives
     * PasswordGood; any other status gives PasswordError. Every text comes from
     * authStore.messageResId.
     */
    fun showError(ignoreEmpty: Boolean) {
        when (authStore.status) {
            AuthError.Empty -> mutableMessages.value = if (ignoreEmpty) {
                PasswordResult.Idle
            } else {
                PasswordResult.PasswordError(
                    resources.getString(authStore.messageResId)
                )
            }

            AuthError.Success -> mutableMessages.value = PasswordResult.PasswordGood(
                resources.getString(authStore.messageResId)
            )

            else -> mutableMessages.value = PasswordResult.PasswordError(
                resources.getString(authStore.messageResId)
            )
        }
    }
}
