package ru.valnovia.apps.viju

import android.text.Editable
import android.text.TextWatcher

/**
 * The change password screen's new password field: hands the text to the password checker and
 * shows the rule's message under the field (nothing while it is empty).
 */
class PasswordTextWatcher3(private val host: ChangePasswordFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        with(host.getViewModel()) {
            userRepository.setInput(s?.toString().orEmpty())
            val message = resourceProvider.getString(userRepository.messageResId)
            mutableState.value = when (userRepository.status) {
                AuthError.Empty -> PasswordState.Idle
                AuthError.Success -> PasswordState.NewPasswordGood(message)
                else -> PasswordState.NewPasswordError(message)
            }
        }
    }
}

/**
 * Whether the save action may be used: the new password meets the rules and the other fields
 * allow it (ChangePasswordViewModel.continueButtonEnabledSharedFLow).
 */
val ChangePasswordViewModel.continueButtonEnabled get() = continueButtonEnabledSharedFLow
