package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuProgressButton

/**
 * Shows the new password screen's messages: the password rule's error or "good password" under
 * the field, the loading of the enter button, and a request failure in the error dialog.
 */
class MessagesCollector(private val fragment: SetNewPasswordFragment) : (PasswordResult) -> Unit {
    override fun invoke(result: PasswordResult) {
        fragment.binding.apply {
            when (result) {
                PasswordResult.Idle -> {
                    fragment.setLoading(false)
                    authPassword.setError(false)
                    authPassword.setSuccess(false)
                    textError.text = null
                    textSuccess.text = null
                }

                PasswordResult.Empty -> fragment.setLoading(true)

                is PasswordResult.PasswordError -> {
                    authPassword.setError(true)
                    authPassword.setSuccess(false)
                    textError.text = result.message
                    textSuccess.text = null
                    fragment.setLoading(false)
                }

                is PasswordResult.PasswordGood -> {
                    authPassword.setError(false)
                    authPassword.setSuccess(true)
                    textError.text = null
                    textSuccess.text = result.message
                    fragment.setLoading(false)
                }

                is PasswordResult.Error -> {
                    fragment.setLoading(false)
                    AuthErrorDialog.create(result.message).show(fragment.childFragmentManager)
                }
            }
        }
    }
}

/**
 * Enables the enter button while the typed password may be sent.
 */
class SuccessCollector(private val button: VijuProgressButton) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        button.isEnabled = enabled
    }
}

/**
 * The new password screen's buttons: 0 is enter (sends the new password), 1 is login (back to
 * the sign-in of the login the flow started with).
 */
class ButtonClickListener(private val fragment: SetNewPasswordFragment, private val button: Int) :
    android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        if (button == 0) fragment.getViewModel().setNewPassword() else fragment.isReady()
    }
}

/*
 * Back to the sign-in screen of an e-mail or a phone login. The router has no "back to a given
 * screen" command, so both leave the password screen for the screen before it.
 */
fun VideoListView.backToEmailAuth() = exit()

fun VideoListView.backToPhoneAuth() = exit()
