/*
 * Callback that triggers the view model's refresher each time it is called.
 */
package ru.valnovia.apps.viju

class RefreshListAction(
    private val owner: OfferInfoFragment,
) : Function0<Unit> {

    override fun invoke() {
        owner.viewModel.refresher.refresh()
    }
}
