package ru.valnovia.apps.viju

class EventForwarder(
    val viewModel: SimilarContentFragment
) : Function1<SimilarContentViewModel.SetItems, Unit> {
    
    override operator fun invoke(it: SimilarContentViewModel.SetItems) {
        // Passes items and the isClear flag unchanged to the adapter.
        viewModel.getAdapter().setItems(it.items, it.isClear)
    }
}
