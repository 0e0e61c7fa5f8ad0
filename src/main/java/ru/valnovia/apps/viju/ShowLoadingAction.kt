/*
 * When invoked, switches the owner's view model into its loading state.
 */
package ru.valnovia.apps.viju

internal class ShowLoadingAction(
    private val owner: UsedeskShowFileFragment,
) : () -> Unit {

    override fun invoke() {
        owner.viewModel.setLoading(true)
    }
}
