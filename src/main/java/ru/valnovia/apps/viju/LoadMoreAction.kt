/*
 * Callback that marks the view model as loading more and asks it to load items. Afterwards it
 * moves the page counter forward, unless all items are already loaded.
 */
package ru.valnovia.apps.viju

class LoadMoreAction(private val receiver: TabContentItemViewModel) : () -> Unit {
    override fun invoke() {
        receiver.setLoadingMore(true)
        receiver.loadItems()
        if (!receiver.allItemsLoaded) {
            receiver.page++
        }
    }
}
