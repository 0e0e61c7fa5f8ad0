/*
 * Drives the password step of sign-in and sign-up for the session passed in Args. init publishes
 * the session, an initial loading flag and a title. enter() and showState() later read the session
 * back with currentValue(), so they rely on init having emitted it. enter() chooses the request by
 * action, sends the login as phone or email, and maps the reply to UiUserAuth. After each result
 * it refreshes and syncs the user before success handling tracks analytics, updates the profile
 * and sends the finish command. Failures become an inline password error or a generic error in
 * state.
 */
package ru.valnovia.apps.viju

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.vellanix.apps.tv1000play.model.models.auth.UserAuth
import ru.valnovia.apps.viju.AuthAction.RegisterAction
import ru.valnovia.apps.viju.AuthAction.LoginAction
import ru.valnovia.apps.viju.compat.SingleFlowEvent

class PasswordViewModel(internal val args: Args,
                        private val resources: ResourcesProvider,
                        private val events: EventSink,
                        internal val authState: AuthStateProvider,
                        private val loginUseCase: LoginUseCase,
                        private val resetPasswordUseCase: UserAuthService,
                        private val refreshUserUseCase: Refreshable,
                        private val syncSubscriptionsUseCase: SuspendAction,
                        private val syncProfileUseCase: SyncProfileUseCase,
                        private val pendingAuthStore: PendingAuthStore,
                        private val sessionStore: UserDelegate,
                        private val deviceInfoProvider: RequestParamsProvider,
                        @JvmField val analytics: Analytics2,
                        /** The screen's router; the toolbar's close item leaves the screen through it. */
                        @JvmField val router: VideoListView,
                        ) : ViewModelOwner() {

    /**
     * Idle at rest; enter() sets Empty while a request runs, and onError moves it to an error
     * result.
     */
    private val mutableState = MutableStateFlow<PasswordResult>(PasswordResult.Idle)
    val state = mutableState.asStateFlow()

    private val mutableLoading = SingleFlowEvent<Boolean>()
    val loading = mutableLoading.asSharedFlow()

    private val mutableSession = SingleFlowEvent<AuthData>()
    val session = mutableSession.asSharedFlow()

    private val mutableTitle = SingleFlowEvent<String>()
    val title = mutableTitle.asSharedFlow()

    internal val mutableSubmitEnabled = SingleFlowEvent<Boolean>()
    val submitEnabled = mutableSubmitEnabled.asSharedFlow()

    /** The offer being paid for; nothing on this screen chooses one, so it stays null. */
    @JvmField val selectedOffer: StateFlow<Offer?> = MutableStateFlow(null)

    /** The config with the payment link; no setting holds one, so it is unset here. */
    @JvmField val config: LinksConfig? = null


    init {
        // The loading flag starts true only for RegisterAction.
        mutableSession.tryEmit(args.session)
        mutableLoading.tryEmit(args.session.type.action is RegisterAction)

        // The title is auth__forgot_password for LoginAction and auth__login for RegisterAction.
        // This when, like the ones in enter(), has no else branch, so a new AuthAction subtype
        // must be added to each.
        val titleRes: Int = when (args.session.type.action) {
            is LoginAction -> R.string.auth__forgot_password
            is RegisterAction -> R.string.auth__login
        }

        mutableTitle.tryEmit(resources.getString(titleRes))
    }

    fun enter() {
        // requireNotNull throws IllegalArgumentException if no session value is available.
        val session: AuthData = requireNotNull(this.session.currentValue())

        // A registration request is sent only once authState is AccountRegistered. Otherwise
        // showState(false) shows the state's message and no request is made.
        if (authState.currentState() != EmailAuthState.AccountRegistered && session.type.action is RegisterAction) {
            showState(false)
            return
        }

        // Keeps only the digits, e.g. "+7 (900) 123-45-67" becomes "79001234567". For credential
        // types other than PHONE_NUMBER and EMAIL, both phone and email stay null.
        val phone = if (session.type.credentialType == LoginType.PHONE_NUMBER)
            session.login.filter { it.isDigit() }
        else null

        val email = if (session.type.credentialType == LoginType.EMAIL) session.login else null

        mutableState.value = PasswordResult.Empty
        // LoginAction calls resetPasswordUseCase and RegisterAction calls loginUseCase, and only
        // the latter also sends the device request params.
        val request: Flow<UserAuth> = when (session.type.action) {
            is LoginAction -> resetPasswordUseCase.authenticate(phone, email, authState.getPassword())
            is RegisterAction -> loginUseCase.authenticate(phone, email, authState.getPassword(), deviceInfoProvider.getParams())
        }
        // Keeps just the profile state and the access and refresh tokens from the reply.
        val flow = request.map { userAuth ->
            UiUserAuth(userAuth.user.toProfileState(), AuthTokens(userAuth.auth.token, userAuth.auth.refreshToken))
        }

        // The analytics event type and its number argument depend on the action, and are tracked
        // before the profile update and the finish command.
        val onSuccess: (UiUserAuth) -> Unit = { result: UiUserAuth ->
            val type = session.type
            val event = when (type.action) {
                is LoginAction -> LoginSuccessEvent(type.credentialType, 3)
                is RegisterAction -> AuthSuccessEvent(type.credentialType, 5)
            }
            analytics.track(event)
            sessionStore.updateProfile(result.profile)
            events.send(authFinishedCommand())
        }
        val onError: (Throwable) -> Unit = { error: Throwable ->
            if (session.type.action is LoginAction && error is ApiException && error.code() == 422) {
                mutableState.value = PasswordResult.PasswordError(resources.getString(R.string.auth__invalid_password))
                mutableLoading.tryEmit(false)
            } else {
                mutableState.value = PasswordResult.Error(resources.getString(R.string.auth__error_cant_connect))
            }
        }

        // These steps run in order for each result before it reaches the collector. If one throws,
        // the value is not emitted, so onSuccess does not run for it.
        flow.onEach {
            refreshUserUseCase.refresh()
            syncProfileUseCase.sync()
            syncSubscriptionsUseCase.run()
            val pendingEvent = pendingAuthStore.getPendingEvent()
            if (pendingEvent != null) {
                analytics.track(pendingEvent)
                // Cleared after tracking so the pending event is sent only once.
                pendingAuthStore.setPendingEvent(null)
            }
        }.subscribeIn(viewModelScope, onSuccess, onError)
    }

    /**
     * The enter button: signs in / signs up with the typed password.
     */
    fun onSubmit() = enter()

    /**
     * Back to Idle after the error dialog.
     */
    fun reset() {
        mutableState.value = PasswordResult.Idle
    }

    /**
     * For any action other than RegisterAction it just returns to Idle. For registration in the
     * Initial state, loading=true gives Idle and loading=false gives a PasswordError with the
     * state's title text. For example, enter() before the account is registered calls this with
     * false.
     */
    internal fun showState(loading: Boolean) {
        val session: AuthData = requireNotNull(this.session.currentValue())

        if (session.type.action !is RegisterAction) {
            mutableState.value = PasswordResult.Idle
            return
        }

        when (authState.currentState()) {
            EmailAuthState.Initial -> {
                mutableState.value = if (loading) {
                    PasswordResult.Idle
                } else {
                    PasswordResult.PasswordError(resources.getString(authState.getTitleRes()))
                }
                mutableLoading.tryEmit(loading)
            }
            // A registered account shows its message as Registered rather than as an error, with
            // loading off.
            EmailAuthState.AccountRegistered -> {
                mutableState.value = PasswordResult.Registered(resources.getString(authState.getTitleRes()))
                mutableLoading.tryEmit(false)
            }

            else -> {
                mutableState.value = PasswordResult.PasswordError(resources.getString(authState.getTitleRes()))
                mutableLoading.tryEmit(false)
            }
        }
    }

    /**
     * Carries the session that init emits into the session flow.
     */
    class Args(
        val session: AuthData
        )
}
