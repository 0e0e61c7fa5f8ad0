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
 * The change phone screen's state handler is CredStateHandler, on the credential screen that
 * shows both e-mail and phone (ChangeEmailFragment is ChangeCredFragment).
 */
typealias ChangePhoneStateHandler = CredStateHandler

typealias ChangeEmailFragment = ChangeCredFragment

/**
 * The error dialog's retry: sends the code request again.
 */
class ErrorDialogRetryListener(private val fragment: ChangeCredFragment) : () -> Unit {
    override fun invoke() {
        fragment.getViewModel().requestCode()
    }
}

/**
 * The error dialog's ok: the screen goes back to Idle.
 */
class ErrorDialogCancelListener(private val fragment: ChangeCredFragment) : () -> Unit {
    override fun invoke() {
        fragment.getViewModel().mutableState.value = LoginState.Idle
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
