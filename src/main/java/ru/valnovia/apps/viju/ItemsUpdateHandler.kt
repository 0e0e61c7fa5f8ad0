/*
 * A null list is ignored and an empty list selects nothing. Otherwise only the first item's track
 * is passed to the player view model's track selector.
 */
package ru.valnovia.apps.viju

class ItemsUpdateHandler(private val viewModel: FullScreenVideoPlayerFragment)
    : Function1<List<PlayerMenuItem>?, Unit> {
    override fun invoke(items: List<PlayerMenuItem>?) {
        if (items != null) {
            val playerViewModel = viewModel.viewModel
            items.firstOrNull()?.let { playerViewModel.trackSelector.select(it.track) }
        }
    }
}
