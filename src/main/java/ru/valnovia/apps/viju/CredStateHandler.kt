/*
 * Turns each LoginState into UI changes on a ChangeEmailFragment and is used as a plain
 * (LoginState) -> Unit callback. Loading and Idle only toggle the fragment's loading state. Error
 * opens a dialog whose retry and cancel listeners call back into the fragment. LoginError instead
 * shows the message under the input.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.feature.mobile.auth.databinding.ChangeCredFragmentLayoutBinding
import ru.valnovia.apps.viju.AuthErrorDialog as ResultHolder

class CredStateHandler(private val fragment: ChangeEmailFragment) : (LoginState) -> Unit {
    override fun invoke(state: LoginState) {
        when (state) {
            LoginState.Loading -> {
                fragment.setLoading(true)
            }
            LoginState.Idle -> {
                fragment.setLoading(false)
            }
            is LoginState.Error -> {
                fragment.setLoading(false)
                // The dialog goes on the fragment's child fragment manager, and both listeners
                // hold the fragment.
                ResultHolder.newInstance(state.message, ErrorDialogRetryListener(fragment), ErrorDialogCancelListener(fragment))
                    .show(fragment.childFragmentManager)
            }
            is LoginState.LoginError -> {
                // The message is written after setLoading(false), so it is shown inline and the
                // input is flagged, with no dialog.
                fragment.setLoading(false)
                val holder: ChangeCredFragmentLayoutBinding = fragment.binding
                holder.errorText.setText(state.message)
                holder.authInput.setError(true)
            }
        }
    }
}
