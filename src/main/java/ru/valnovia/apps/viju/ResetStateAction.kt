/*
 * No-argument action that calls reset on PasswordFragment's view model.
 */
package ru.valnovia.apps.viju

internal class ResetStateAction(private val owner: PasswordFragment) : () -> Unit {
    override operator fun invoke() {
        owner.viewModel.reset()
    }
}
