/*
 * A callback that asks the bonus program details fragment's view model to refresh.
 */
package ru.valnovia.apps.viju

class RefreshDetailsAction(private val owner: BonusProgramDetailsFragment) : Function0<Unit> {
    override fun invoke() {
        owner.viewModel.refresh()
    }
}
