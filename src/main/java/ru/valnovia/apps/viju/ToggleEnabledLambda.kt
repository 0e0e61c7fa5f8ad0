/*
 * Sets the enabled state of the screen's continue button to the passed flag.
 */
package ru.valnovia.apps.viju

class ToggleEnabledLambda(private val screen: LoginFragment2) : (Boolean) -> Unit {
    override fun invoke(it: Boolean)
    {
        screen.binding.continueButton.isEnabled = it
    }
}
