/*
 * Callable that clears the view model state of a LoginFragment2.
 */
package ru.valnovia.apps.viju

internal class ClearStateAction2(private val fragment: LoginFragment2) :
    () -> Unit {

    override fun invoke() {
        fragment.viewModel.clearState()
    }
}
