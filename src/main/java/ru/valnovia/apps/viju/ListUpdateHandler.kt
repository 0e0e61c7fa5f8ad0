/*
 * Applies a loaded pair of products and offer info to the view model. An empty product list posts
 * an error; otherwise the products drive the repository and offer handling.
 */
package ru.valnovia.apps.viju

internal class ListUpdateHandler(private val viewModel: OfferInfoViewModel) : (Pair<List<ItemProduct>, UiOffersGeneralInfo>) -> Unit {
    override fun invoke(value: Pair<List<ItemProduct>, UiOffersGeneralInfo>) {
        // Stored before the emptiness check, so the info is kept even on error.
        viewModel.offerInfo = value.second
        when {
            value.first.isEmpty() -> viewModel.uiEvents.post(LoadState.Error)
            else -> {
                viewModel.offerRepository.setProducts(value.first)
                viewModel.offerRepository.attachTo(viewModel.pickedBundle)
                viewModel.handleOffers(value.first, value.second)
            }
        }
    }
}
