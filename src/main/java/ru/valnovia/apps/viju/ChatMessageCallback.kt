/*
 * Forwards each SetCatalogItems event's items and isClear flag to the owning fragment's videos
 * adapter.
 */
package ru.valnovia.apps.viju

internal class ChatMessageCallback(private val owner: CatalogFragment) : Function1<CatalogViewModel.SetCatalogItems, Unit> {
    override fun invoke(it: CatalogViewModel.SetCatalogItems) {
        owner.videosAdapter.updateItems(it.items, it.isClear)
    }
}
