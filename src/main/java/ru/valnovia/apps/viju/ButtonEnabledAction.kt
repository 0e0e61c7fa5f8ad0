/*
 * Enables or disables the login fragment's submit button with the given Boolean.
 */
package ru.valnovia.apps.viju

class ButtonEnabledAction(private val fragment: LoginFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        this.fragment.binding.submitButton.isEnabled = enabled
    }
}
