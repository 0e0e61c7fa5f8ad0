/*
 * Holds the password-change screen state in a StateFlow and runs the change request. The continue
 * button is enabled only when the checker's validity flow and continueEnabledChannel both emit
 * true. On submit, the view model emits an error state, or on success returns to Idle and notifies
 * the navigator.
 */
package ru.valnovia.apps.viju

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

class ChangePasswordViewModel(
    val resourceProvider: ResourcesProvider,
    val navigator: PosterTarget,
    val userRepository: PasswordChecker,
    val changePasswordUseCase: ChangePasswordUseCase
) : ViewModelOwner() {

    val mutableState = MutableStateFlow<PasswordState>(PasswordState.Idle)
    val state = mutableState.asStateFlow()

    val continueEnabledChannel = MutableSharedFlow<Boolean>()
    var password = ""
    var confirmPassword = ""

    val continueButtonEnabledSharedFLow = combine(
        userRepository.isPasswordValid(),
        continueEnabledChannel,
        ContinueButtonCombiner()::apply
    )


    fun submitPasswordChange() {
        // Does nothing unless the checker reports step 5.
        if (userRepository.currentStep() != 5) return
        // Compares the checker's new password with confirmPassword; on a mismatch it sets the
        // error and returns before any request is sent.
        if (userRepository.newPassword() != confirmPassword) {
            mutableState.value =
                PasswordState.ConfirmPasswordError(resourceProvider.getString(R.string.auth__confirm_password_error))

            return
        }

        // The state stays Cancelled while the request runs, until onNext or onError replaces it.
        mutableState.value = PasswordState.Cancelled
        changePasswordUseCase.execute(userRepository.newPassword(), password).subscribeWithCallbacks(
            viewModelScope,
            onNext = {
                mutableState.value = PasswordState.Idle
                navigator.onPasswordChanged()
            },
            onError = { err ->
                if ((err as RequestException).code() == 422) {
                    mutableState.value =
                        PasswordState.CurrentPasswordError(resourceProvider.getString(R.string.auth__invalid_password))
                } else {
                    mutableState.value =
                        PasswordState.GeneralError(resourceProvider.getString(R.string.auth__error_cant_connect))
                }
            }
        )
    }
}
