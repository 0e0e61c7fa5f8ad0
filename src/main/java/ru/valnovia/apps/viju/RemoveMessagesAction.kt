package ru.valnovia.apps.viju

class RemoveMessagesAction(
    val viewModel: CatalogFragment
) : Function1<Unit, Unit> {
    
    override operator fun invoke(it: Unit) {
        // filterIsInstance builds a new list, so removing adapter items does not disturb this
        // loop.
        val iterator = viewModel.getVideosAdapter().items.filterIsInstance<VideoItem>().iterator()
        while (iterator.hasNext()) {
            viewModel.getVideosAdapter().removeItem(iterator.next())
        }
    }
}
