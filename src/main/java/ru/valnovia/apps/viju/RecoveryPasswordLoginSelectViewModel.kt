package ru.valnovia.apps.viju

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Password recovery, first step: the user gives the e-mail address or phone number of the account.
 * Continue sends the recovery message to it (a link or code to an e-mail address, a code by SMS to
 * a phone) and opens the recovery code screen for that login.
 */
class RecoveryPasswordLoginSelectViewModel(
    private val params: Params,
    private val resources: ResourcesProvider,
    private val authSource: AuthNetworkDataSource,
    @JvmField val router: VideoListView,
) : ViewModelOwner() {

    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    /**
     * Null until there is something to tell the user (a failed request).
     */
    private val mutableTitle = MutableStateFlow<String?>(null)
    val title: StateFlow<String?> = mutableTitle.asStateFlow()

    private var login: String = params.auth.login

    private val mutableContinueEnabled = MutableStateFlow(login.isNotBlank())
    val continueEnabled: StateFlow<Boolean> = mutableContinueEnabled.asStateFlow()

    fun onEmailTextChanged(text: String) {
        login = text.trim()
        mutableContinueEnabled.value = login.isNotEmpty()
    }

    /**
     * A login with '@' is an e-mail address, anything else a phone number (only its digits are
     * sent).
     */
    fun onEmailClick() {
        val value = login
        if (value.isEmpty() || mutableLoading.value) return
        val loginType = if (value.contains('@')) LoginType.Email else LoginType.Phone
        mutableLoading.value = true
        viewModelScope.launch {
            try {
                if (loginType == LoginType.Email) {
                    authSource.sendPasswordRecoveryToken(value)
                } else {
                    authSource.sendOtpToPhone(value.filter { it.isDigit() })
                }
                val config = params.auth.screenConfig.copy(credentialType = loginType)
                router.navigateTo(RecoveryPasswordScreen(AuthData(value, config, params.auth.isVipPlay)))
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                mutableTitle.value = resources.getString(R.string.auth__error_cant_connect)
            } finally {
                mutableLoading.value = false
            }
        }
    }

    fun onBackClick() = router.exit()

    /**
     * Back to the screen as it was before a failed request: no progress and no error title.
     */
    fun reset() {
        mutableLoading.value = false
        mutableTitle.value = null
    }

    /**
     * The sign-in data of the screen that opened the recovery; its login prefills the field.
     */
    class Params(val auth: AuthData)
}

/**
 * The login select screen's component exposes its view model as the renderer.
 */
typealias Renderer = RecoveryPasswordLoginSelectViewModel
