package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import androidx.lifecycle.viewModelScope

class ChangePhoneViewModel(
    internal val params: Params,
    internal val settings: ResourcesProvider,
    internal val authRepository: MainPageView,
    private val profileRepository: UserAuthApi,
    private val requestCodeUseCase: UserFetcher,
    internal val analytics: Analytics2,
    internal val router: UserDelegate
) : ViewModelOwner() {

    /**
     * Writes go through mutableState. The UI reads the read-only state view.
     */
    val mutableState: MutableStateFlow<LoginState> = MutableStateFlow(LoginState.Idle)
    val state: StateFlow<LoginState> = mutableState.asStateFlow()

    val mutablePhone = MutableSharedFlow<String>(replay = 1).apply {
        params.phone?.let { tryEmit(it) }
    }
    val phoneFlow: SharedFlow<String> = mutablePhone.asSharedFlow()

    // The phone can only be changed by a user who signed in with a phone.
    val canChangePhone: Flow<Boolean> = profileRepository.observeAuthState().map { value ->
        value && profileRepository.getConfig() == LoginType.Phone
    }

    fun requestCode() {
        // Loading is set before the request starts. The two handlers receive this model so they
        // can move the state on.
        mutableState.value = LoginState.Loading

        // The session token is read at call time, not when the model is built.
        requestCodeUseCase.execute(profileRepository.getSessionToken())
            .launchCollect(
                viewModelScope,
                UserLoginHandler2(
                    this
                ),
                ChangePhoneErrorHandler(this)
            )
    }

    /**
     * The screen's router (set by the component); back leaves the screen through it.
     */
    internal var screenRouter: VideoListView? = null

    fun onBack() {
        screenRouter?.exit()
    }

    /**
     * The phone as typed: the login field checks it and reports whether it can be sent.
     */
    fun onPhoneChanged(phone: String) {
        profileRepository.setSessionToken(phone)
    }

    /**
     * A null phone means no value is emitted into mutablePhone.
     */
    data class Params(val phone: String?)
}
