/*
 * Passes each SetItems event's items and isClear flag straight to the fragment adapter's setItems.
 */
package ru.valnovia.apps.viju

class EventForwarder(
    val viewModel: SimilarContentFragment
) : Function1<SimilarTapeViewModel.SetItems, Unit> {
    
    override operator fun invoke(it: SimilarTapeViewModel.SetItems) {
        viewModel.getAdapter().setItems(it.items, it.isClear)
    }
}
