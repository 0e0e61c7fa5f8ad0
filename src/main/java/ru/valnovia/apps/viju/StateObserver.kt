/*
 * Maps load states onto the offer fragment. Loading and content toggle its loading indicator, and
 * an error opens a dialog whose action retries the offers.
 */
package ru.valnovia.apps.viju

class StateObserver(private val fragment: OfferInfoFragment) : (LoadState) -> Unit {
    override operator fun invoke(state: LoadState) {
        when (state) {
            is LoadState.Loading -> {
                OfferInfoFragment.showLoading(fragment, true)
            }
            LoadState.Content -> {
                OfferInfoFragment.showLoading(fragment, false)
            }
            is LoadState.Error -> {
                // A new dialog is created and shown in the child fragment manager on each error
                // state received.
                val dialog = OffersErrorDialog()
                dialog.onAction = RetryOffersAction(fragment)
                dialog.show(fragment.childFragmentManager)
            }
        }
    }
}
