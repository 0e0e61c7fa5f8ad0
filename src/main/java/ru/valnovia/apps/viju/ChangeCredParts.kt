package ru.valnovia.apps.viju

import android.text.Editable
import android.text.TextWatcher

/**
 * The phone field of the change phone screen: every change goes to the view model, which checks it.
 */
class CredTextWatcher(private val fragment: ChangeCredFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        fragment.getViewModel().onPhoneChanged(s?.toString().orEmpty())
    }
}

/**
 * Puts the phone passed to the screen into the field, the cursor after it.
 */
class PhoneEventHandler(private val fragment: ChangeCredFragment) : (String) -> Unit {
    override fun invoke(phone: String) {
        val input = fragment.binding.authInput
        input.setText(phone)
        input.setSelection(input.text?.length ?: 0)
    }
}

/**
 * Turns each LoginState into the screen: Loading turns the progress on and every other state turns
 * it off; a field error goes under the field, any other error into the error dialog (retry sends
 * the code request again, ok goes back to Idle).
 */
class ChangePhoneStateHandler(private val fragment: ChangeCredFragment) : (LoginState) -> Unit {
    override fun invoke(state: LoginState) {
        when (state) {
            LoginState.Loading -> fragment.setLoading(true)
            LoginState.Idle -> fragment.setLoading(false)
            is LoginState.Error -> {
                fragment.setLoading(false)
                val viewModel = fragment.getViewModel()
                AuthErrorDialog.create(
                    state.message,
                    { viewModel.mutableState.value = LoginState.Idle },
                    { viewModel.requestCode() },
                ).show(fragment.childFragmentManager)
            }
            is LoginState.LoginError -> {
                fragment.setLoading(false)
                fragment.binding.errorText.text = state.message
                fragment.binding.authInput.setError(true)
            }
        }
    }
}

/**
 * The continue button is enabled only while the typed phone can be sent.
 */
class CanChangePhoneHandler(private val fragment: ChangeCredFragment) : (Boolean) -> Unit {
    override fun invoke(canChange: Boolean) {
        fragment.binding.continueButton.isEnabled = canChange
    }
}
