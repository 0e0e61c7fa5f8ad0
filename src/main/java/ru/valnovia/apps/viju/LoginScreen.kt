package ru.valnovia.apps.viju

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import retrofit2.HttpException
import ru.vellanix.apps.tv1000play.feature.mobile.auth.databinding.LoginFragmentLayoutBinding
import ru.vellanix.apps.tv1000play.model.models.auth.UserExist
import kotlin.reflect.KClass

/**
 * The sign-in / sign-up entry screen (LoginFragment2): the user types an e-mail address or a phone
 * number. Continue checks whether an account exists for it: signing in with an existing account or
 * signing up with a new one opens the password screen for that login, otherwise the field shows why
 * not. The SMS button sends a one-time code to the typed phone and opens the code screen; the promo
 * button opens the offers. The policy links open the documents in the browser.
 */
class LoginViewModel(
    private val params: Params,
    @JvmField val router: VideoListView,
    private val requestFactory: RequestFactory,
    internal val resources: ResourcesProvider,
    private val loginField: UserAuthApi,
    private val authSource: AuthNetworkDataSource,
) : ViewModelOwner() {

    /**
     * The text of the e-mail / phone field as the field shows it (a phone formatted by its mask).
     */
    val emailOrPhoneInputField: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Writes go to state (the field resets it to Idle on each edit, the error handlers set the
     * failure); the screen reads loginState. Both are the one flow.
     */
    val state: MutableStateFlow<LoginState> = MutableStateFlow(LoginState.Idle)
    val loginState: MutableStateFlow<LoginState> = state

    private val mutableAuthState = MutableStateFlow<AuthAction>(
        if (params.isLogin) AuthAction.LoginAction(params.isFromMyCollection)
        else AuthAction.RegisterAction(params.isFromMyCollection)
    )

    /**
     * Sign in or sign up, as the screen was opened.
     */
    val authState: StateFlow<AuthAction> = mutableAuthState.asStateFlow()

    /**
     * Whether the typed text is an e-mail address or a phone number, on each change of the field.
     */
    val enabledEvents: Flow<Boolean> = loginField.isLoggedInFlow()

    /**
     * The privacy policy link.
     */
    @JvmField
    val refresher: PolicyLink = PolicyLink(router, resources, PRIVACY_POLICY_PATH)

    private val userAgreement = PolicyLink(router, resources, USER_AGREEMENT_PATH)

    init {
        viewModelScope.launch {
            emailOrPhoneInputField.collect { loginField.setSessionToken(it) }
        }
    }

    fun clearState() {
        state.value = LoginState.Idle
    }

    fun openUserAgreement() {
        userAgreement.refresh()
    }

    /**
     * A screen type handed back to the screen (ScreenTypeHandler) turns it to signing in or signing
     * up; none leaves it as it is.
     */
    fun handleScreenType(type: ScreenType?) {
        mutableAuthState.value = when (type ?: return) {
            ScreenType.Login -> AuthAction.LoginAction(params.isFromMyCollection)
            ScreenType.Register -> AuthAction.RegisterAction(params.isFromMyCollection)
        }
        state.value = LoginState.Idle
    }

    /**
     * Continue: an existing account is needed to sign in, a new login to sign up.
     */
    fun onAuthClick() {
        if (state.value == LoginState.Loading) return
        val login = loginField.getSessionToken()
        val loginType = loginField.getConfig()
        val action = authState.value
        state.value = LoginState.Loading
        viewModelScope.launch {
            try {
                val userExist = try {
                    loginField.getUserExistState().first()
                } catch (e: HttpException) {
                    if (e.code() != 404) throw e
                    UserExist(isExist = false)
                }
                val canGoOn = when (action) {
                    is AuthAction.LoginAction -> userExist.isExist
                    is AuthAction.RegisterAction -> !userExist.isExist
                }
                if (canGoOn) {
                    state.value = LoginState.Idle
                    val authData = AuthData(login, ScreenConfigUi(loginType, action), userExist.isVipPlay)
                    router.navigateTo(requestFactory.showCountry(authData))
                } else {
                    state.value = LoginState.LoginError(resources.getString(loginField.authenticate(action, loginType)))
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                ConnectionErrorHandler(this@LoginViewModel)(e)
            }
        }
    }

    /**
     * Sign-in by a one-time code: only for a phone number; the code goes by SMS to it.
     */
    fun onSmsLoginClick() {
        if (state.value == LoginState.Loading) return
        val login = loginField.getSessionToken()
        if (login.isEmpty() || loginField.getConfig() != LoginType.Phone) {
            state.value = LoginState.LoginError(resources.getString(R.string.auth__login_sms_phone_only))
            return
        }
        state.value = LoginState.Loading
        viewModelScope.launch {
            try {
                authSource.sendOtpToPhone(login.filter { it.isDigit() })
                state.value = LoginState.Idle
                val authData = AuthData(login, ScreenConfigUi(LoginType.Phone, authState.value), false)
                router.navigateTo(RecoveryPasswordScreen(authData))
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                ConnectErrorHandler(this@LoginViewModel)(e)
            }
        }
    }

    /**
     * The promo button: the offers, where a promo code is entered.
     */
    fun onPromoLoginClick() {
        router.navigateTo(requestFactory.showPayment())
    }

    /**
     * Whether the screen was opened to sign in (else to sign up), and from My collection.
     */
    data class Params(val isLogin: Boolean, val isFromMyCollection: Boolean)

    /**
     * A legal document on the backend's site, opened in the browser; refresh() opens it.
     */
    class PolicyLink(
        private val router: VideoListView,
        private val resources: ResourcesProvider,
        private val path: String,
    ) {
        fun refresh() {
            router.openUri(Uri.parse(resources.getString(R.string.backend_base_url) + path))
        }
    }

    companion object {
        const val PRIVACY_POLICY_PATH = "docs/privacy"
        const val USER_AGREEMENT_PATH = "docs/agreement"
    }
}

/**
 * The sign-in screen's buttons: 0 continue, 1 sign-in by SMS code, 2 promo.
 */
class LoginClickListener(private val fragment: LoginFragment2, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        when (kind) {
            0 -> viewModel.onAuthClick()
            1 -> viewModel.onSmsLoginClick()
            else -> viewModel.onPromoLoginClick()
        }
    }
}

/**
 * The password screen's result ("password_request_code"): the user came back to the login step,
 * so the field's state starts over.
 */
class PasswordRequestResultListener(private val fragment: LoginFragment2) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        fragment.viewModel.clearState()
    }
}

/**
 * The user agreement link of the sign-in screen (the interface of the same name has no
 * constructor; this builds the link's action).
 */
fun ListFlow(fragment: LoginFragment2): () -> Unit = { fragment.viewModel.openUserAgreement() }

/**
 * The sign-in screen's view model, as the phone field's watcher reads it.
 */
val LoginFragment2.loginViewModel: LoginViewModel
    get() = viewModel

/**
 * The sign-in screen's component is registered as ViewStateHolder; its view model is what the
 * screen's factory hands out.
 */
typealias LoginComponent = ViewStateHolder

val ViewStateHolder.viewModelFactory: LoginViewModel
    get() = viewState

val LoginFragmentLayoutBinding.btnLoginSms: View
    get() = rootView.findViewById(R.id.btn_login_sms)

val LoginFragmentLayoutBinding.btnLoginPromo: View
    get() = rootView.findViewById(R.id.btn_login_promo)

/**
 * createViewModelLazy in the static form (the fragment first).
 */
fun <VM : ViewModel> createViewModelLazy(
    fragment: Fragment,
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: () -> ViewModelProvider.Factory,
): Lazy<VM> = fragment.createViewModelLazy(viewModelClass, storeProducer, factoryProducer)

/**
 * The sign-in / sign-up texts follow the screen's AuthAction (the renderer takes it untyped).
 */
fun Flow<AuthAction>.collectIn(owner: androidx.lifecycle.LifecycleOwner, renderer: AuthStateRenderer) =
    collectIn(owner) { action: AuthAction -> renderer.invoke(action) }
