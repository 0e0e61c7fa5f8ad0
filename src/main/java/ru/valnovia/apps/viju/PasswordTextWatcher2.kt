/*
 * Acts only on finished edits: stores the text as confirmPassword, then publishes to the
 * continue-enabled channel whether both password and confirmation pass the repository's isValid
 * check.
 */
package ru.valnovia.apps.viju

import android.text.Editable
import android.text.TextWatcher

class PasswordTextWatcher2(val viewModel: ChangePasswordFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        with(viewModel.getViewModel()) {
            confirmPassword = s.toString()
            continueEnabledChannel.publish(userRepository.isValid(password) && userRepository.isValid(confirmPassword))
        }
    }
}
