/*
 * Forwards a clicked ItemDetails to the owner fragment's view model, passing true.
 */
package ru.valnovia.apps.viju

class ItemClickHandler(private val owner: CardMovieFragment) : (ItemDetails) -> Unit {
    override fun invoke(value: ItemDetails) {
        with(CardMovieFragment.Companion) {
            owner.viewModel.onItemClick(value, true)
        }
    }
}
