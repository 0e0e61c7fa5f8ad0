/*
 * Whenever a non-null menu list arrives, selects the first entry's value in the player view
 * model's selection. A null or empty list leaves the selection unchanged.
 */
package ru.valnovia.apps.viju

class FirstItemHandler(private val owner: FullScreenVideoPlayerFragment) : Function1<List<PlayerMenuItem>?, Unit> {
    override fun invoke(list: List<PlayerMenuItem>?) {
        if (list != null) {
            val viewModel = owner.viewModel
            val item = list.firstOrNull()
            if (item != null) {
                viewModel.selection.select(item.value)
            }
        }
    }
}
