package ru.valnovia.apps.viju

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Password recovery, second step. A phone login (and an e-mail login of a VIP Play account) gets a
 * code: once all CODE_LENGTH characters are typed the code is checked, and a valid one opens the
 * new password screen with the token the backend returns. Any other e-mail login gets a link by
 * mail; the form is hidden and the finish button leaves the screen. The new password screen is
 * opened through the recovery navigator (analyticsSink), once the check is logged and two seconds
 * have passed (recoveryCodeCheck).
 */
class RecoveryPasswordViewModel(
    private val arguments: Arguments,
    private val resources: ResourcesProvider,
    private val apiService: ApiService,
    private val authSource: AuthNetworkDataSource,
    internal val analyticsSink: AnalyticsSink,
    val router: VideoListView,
    internal val analytics: Analytics,
) : ViewModelOwner() {

    val login: String = arguments.auth.login
    private val loginType: LoginType = arguments.auth.screenConfig.credentialType
    private var code: String = ""

    /**
     * The code check's state: idle, or failed with the action a retry runs again.
     */
    internal val _state = MutableStateFlow<ScreenState2>(ScreenState2.Idle)

    /**
     * The error shown at the code field; null when there is none.
     */
    private val pinState = MutableStateFlow<String?>(null)
    val pinStateFlow: StateFlow<String?> = pinState.asStateFlow()

    private val loading = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loading.asStateFlow()

    private val formVisible = MutableStateFlow(loginType == LoginType.Phone || arguments.auth.isVipPlay)
    val formVisibleFlow: StateFlow<Boolean> = formVisible.asStateFlow()

    private val finishEnabled = MutableStateFlow(true)
    val finishEnabledFlow: StateFlow<Boolean> = finishEnabled.asStateFlow()

    private val title = MutableStateFlow(
        resources.getString(
            when {
                loginType == LoginType.Phone -> R.string.auth__recover_password_info_phone
                arguments.auth.isVipPlay -> R.string.auth__recover_password_info_email_vipplay
                else -> R.string.auth__recover_password_info_email
            }
        ).format(login)
    )
    val titleFlow: StateFlow<String> = title.asStateFlow()

    fun onCodeChanged(value: String) {
        code = value
        pinState.value = null
        if (value.length == CODE_LENGTH) {
            checkCode()
        }
    }

    /**
     * Checks the typed code; a code the backend refuses is marked at the code field.
     */
    fun checkCode() {
        val otp = code
        loading.value = true
        viewModelScope.launch {
            try {
                val phone = if (loginType == LoginType.Phone) login.filter { it.isDigit() } else ""
                val email = if (loginType == LoginType.Email) login else ""
                val auth = apiService.requestAuthCode(phone, email, otp).first()
                recoveryCodeCheck(
                    this@RecoveryPasswordViewModel,
                    ValidateRequest(ValidateRequest.Contact(login, loginType), otp, arguments.auth.isVipPlay),
                    auth,
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: HttpException) {
                pinState.value = resources.getString(
                    if (e.code() in 400..499) R.string.auth__invalid_code else R.string.auth__error_cant_connect
                )
            } catch (e: Exception) {
                pinState.value = resources.getString(R.string.auth__error_cant_connect)
            } finally {
                loading.value = false
            }
        }
    }

    fun onResendCodeClicked() = resend(true)

    /**
     * Sends the code (or the e-mail link) again; with showLoading the progress is shown meanwhile.
     */
    fun resend(showLoading: Boolean) {
        if (showLoading) loading.value = true
        viewModelScope.launch {
            try {
                if (loginType == LoginType.Phone) {
                    authSource.sendOtpToPhone(login.filter { it.isDigit() })
                } else {
                    authSource.sendPasswordRecoveryToken(login)
                }
                pinState.value = null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                pinState.value = resources.getString(R.string.auth__error_cant_connect)
            } finally {
                loading.value = false
            }
        }
    }

    fun onNextClicked() = router.exit()

    fun onHelpCallClicked() = router.navigateTo(SupportChatFeature())

    /**
     * The sign-in data of the login the recovery is for.
     */
    class Arguments(val auth: AuthData)

    private companion object {
        const val CODE_LENGTH = 5
    }
}
