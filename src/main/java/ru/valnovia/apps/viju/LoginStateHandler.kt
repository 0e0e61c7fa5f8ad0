/*
 * Applies each login state to the login fragment's views. It switches the loading indicator, the
 * input's error flag, the error text and the user info block, and shows a dialog for general
 * errors.
 */
package ru.valnovia.apps.viju

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

class LoginStateHandler(private val fragment: LoginFragment2) : (LoginState) -> Unit {
    override fun invoke(state: LoginState) {
        val binding = fragment.binding
        when (state) {
            LoginState.Idle -> fragment.run {
                setLoading(false)
                binding.emailOrPhoneInput.isError = false
                binding.errorText.text = null
                // Idle clears the error left by LoginError and shows the user info block again.
                binding.vipplayUserInfo.isVisible = true
            }
            LoginState.Loading -> fragment.run {
                setLoading(true)
            }
            is LoginState.LoginError -> fragment.run {
                setLoading(false)
                binding.emailOrPhoneInput.isError = true
                binding.errorText.text = state.message
                // isInvisible hides the block but keeps its space in the layout, unlike the GONE
                // that isVisible = false would give.
                binding.vipplayUserInfo.isInvisible = true
            }
            is LoginState.Error -> fragment.run {
                setLoading(false)
                // ClearStateAction2 is handed to the dialog together with the fragment, so the
                // dialog's action can act on this fragment.
                AuthErrorDialog.create(state.message, ClearStateAction2(fragment)).show(childFragmentManager)
            }
            else -> {}
        }
    }
}
