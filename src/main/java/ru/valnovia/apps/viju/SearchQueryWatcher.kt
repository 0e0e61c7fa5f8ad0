package ru.valnovia.apps.viju

import android.text.Editable
import android.text.TextWatcher

/**
 * Pushes the typed text into the view model and updates whether submitting is enabled.
 */
class SearchQueryWatcher(
    private val fragment: PasswordFragment,
) : TextWatcher {

    override fun beforeTextChanged(charSeq: CharSequence?, start: Int, count: Int, after: Int) {
        // No operation
    }

    override fun onTextChanged(charSeq: CharSequence?, start: Int, before: Int, count: Int) {
        // No operation
    }

    /**
     * Runs after every edit, including deleting down to empty text. A null s becomes the string
     * "null" through toString().
     */
    override fun afterTextChanged(s: Editable?) {
        with(fragment) {
            with(viewModel) {
                val password = s.toString()

                // Update state observable with current password value
                authState.value = password

                showState(true)

                val isEmailUser = args.state.authData.authType is AuthAction.RegisterAction
                val isAuthorized = args.state.authData.authType is AuthAction.LoginAction
                // Register needs exactly five characters reported by authState.valueLength(), and
                // login needs a non-empty password. Any other auth type never enables submit.
                val isRegistrationStep5 = authState.valueLength() == 5

                // Enable submit if password is valid for current authentication flow
                mutableSubmitEnabled.value = (isEmailUser && isRegistrationStep5) || (isAuthorized && password.isNotEmpty())
            }
        }
    }
}
