/*
 * Stores each edited password in the view model and posts to continueEnabledChannel. Only
 * afterTextChanged does any work.
 */
package ru.valnovia.apps.viju

import android.text.Editable
import android.text.TextWatcher

class PasswordTextWatcher(private val host: ChangePasswordFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        val viewModel = host.viewModel
        val actual = editable.toString()

        viewModel.password = actual
        val isPasswordCorrect = viewModel.userRepository.isValid(actual)
        // Posts true only when both the new password and the stored confirmPassword pass
        // userRepository.isValid, so editing this field re-checks the other one too.
        viewModel.continueEnabledChannel.post(
            isPasswordCorrect && viewModel.userRepository.isValid(viewModel.confirmPassword)
        )
    }

    override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        // Do nothing
    }

    override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        // Do nothing
    }
}
