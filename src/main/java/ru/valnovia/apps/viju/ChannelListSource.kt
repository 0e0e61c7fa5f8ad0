/*
 * Exposes the repository's observed collection items, applying performOn with the scheduler's
 * secondary value.
 */
package ru.valnovia.apps.viju

class ChannelListSource(
    val repository: ItemsSource,
    val scheduler: DualSource
) : ItemSource {
    override fun loadItems(): SuspendingSource<List<MyCollectionItem>> =
        repository
            .observeItems()
            .performOn(scheduler.secondary)
}
