/*
 * Callable that resets the view model obtained from the login fragment.
 */
package ru.valnovia.apps.viju

class ResetAction(private val viewModel: LoginFragment) : () -> Unit {
    override fun invoke() {
        viewModel.getViewModel().reset()
    }
}
