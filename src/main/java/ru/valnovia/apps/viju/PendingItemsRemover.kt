/*
 * Removes every UiLoadMoreItem from the adapter. filterIsInstance builds a separate list, so the
 * removals don't disturb the iteration.
 */
package ru.valnovia.apps.viju

class PendingItemsRemover(val viewModel: KinomsTapeFragment) :
    (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        viewModel.kinomsAdapter.items.filterIsInstance<UiLoadMoreItem>().forEach {
            viewModel.kinomsAdapter.removeItem(it)
        }
    }
}
