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
        val login: String,
        val currentPassword: String?,
        val mode: LoginType,
        val newPassword: String?,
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
                SetPasswordArgs(login = token, currentPassword = otpCode, mode = request, newPassword = cred, isForced = isVipPlay)
        }
    }

    /** The screen's arguments. */
    internal val args: SetPasswordArgs get() = request

    internal val mutableViewState = MutableStateFlow<ViewState>(ViewState.Idle)

    val viewState = mutableViewState.asStateFlow()

    private val mutableMessages = MutableStateFlow<PasswordResult>(PasswordResult.Idle)

    val messages = mutableMessages.asStateFlow()

    internal val mutableSubtitle = MutableStateFlow("")

    val subtitle = mutableSubtitle.asStateFlow()

    internal val mutableTitle = MutableStateFlow("")

    val title = mutableTitle.asStateFlow()

    internal val mutableSuccess = MutableSharedFlow<Boolean>()

    val success = mutableSuccess.asSharedFlow()

    /**
     * Any exception in a launched block, including API failures, shows the generic connection
     * error.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        mutableMessages.value = PasswordResult.Error(
            resources.getString(R.string.auth__error_cant_connect)
        )
    }

    init {
        mutableSubtitle.value = if (request.newPassword.isNullOrBlank()) {
            resources.getString(R.string.auth__make_new_password)
        } else {
            resources.getString(R.string.auth__make_new_password_for_cred, request.newPassword)
        }

        mutableTitle.value = resources.getString(R.string.auth__new_password)

        // Only a non-forced recovery loads stored credentials, and the view shows Loading until
        // that finishes.
        if (request.mode == LoginType.Recovery && !request.isForced) {
            mutableViewState.value = ViewState.Loading
            credentialSource.load(request.login).subscribeWithErrors(
                viewModelScope,
                PasswordRestoreHandler(this),
                CredentialLoadErrorHandler
            )
        }

    }


    fun setNewPassword() {
        // Nothing is sent unless the store reports Success; otherwise the store's message is shown
        // as an error.
        if (authStore.status != AuthError.Success) {
            showError(false)
            return
        }

        // Clears any earlier result before the request starts.
        mutableMessages.value = PasswordResult.Empty

        val isForced = request.isForced
        val isRecovery = request.mode == LoginType.Recovery
        val isChange = request.mode == LoginType.Change
        viewModelScope.launch(exceptionHandler) {
            if (isForced || isChange) {
                // A null currentPassword throws here, and the exception handler reports it as a
                // connection error. The new password goes as passwordA for a forced recovery and
                // as passwordB for a forced change; a non-forced change sends neither.
                changePasswordApi.updateProfile(
                    token = authStore.token,
                    login = request.login,
                    currentPassword = requireNotNull(request.currentPassword),
                    passwordA = if (isForced && isRecovery) request.newPassword else null,
                    passwordB = if (isForced && isChange) request.newPassword else null,
                )
            } else {
                // Reached only for a non-forced recovery.
                resetPasswordApi.resetPassword(authStore.token, request.login)
            }

            if (request.isForced) {
                eventBus.track(AnalyticsEvent3(request.mode, 2))
            } else {
                eventBus.track(AnalyticsEvent(request.mode, 1))
            }

            if (isForced || isChange) {
                // In this branch, a change, forced or not, sends the new password as passwordA,
                // and a forced recovery sends it as passwordB.
                userAuthRepository.authenticate(
                    passwordA = if (isForced && isChange || !isForced) request.newPassword else null,
                    passwordB = if (isForced && isRecovery) request.newPassword else null,
                    token = authStore.token,
                )
                    .onEach { SetNewPasswordLoginLambda(this@NewPasswordViewModel)(it) }
                    .subscribe(viewModelScope, UserAuthHandler(this@NewPasswordViewModel))
            } else {
                // A non-forced recovery has no signed-in user, so navigation goes back to
                // authentication.
                notifyPasswordChanged(null)
            }
        }
    }

    internal fun notifyPasswordChanged(user: UiUser?) {
        navigator.onPasswordChanged(
            title = resources.getString(R.string.auth__new_password),
            action = resources.getString(R.string.auth__password_change_success),
            user = user,
            goToAuth = !request.isForced && request.mode == LoginType.Recovery

        )
    }

    /**
     * With ignoreEmpty, an Empty status clears the message instead of showing an error.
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
