/*
 * Strips all catalog card items from the fragment's videos adapter, keeping other item types; the
 * Unit argument is ignored.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.CatalogCardItem as VideoItem

internal class RemoveMessagesAction(
    val viewModel: CatalogFragment
) : Function1<Unit, Unit> {
    
    override operator fun invoke(it: Unit) {
        // filterIsInstance builds a separate list, so removeItem does not alter the list being
        // iterated.
        val iterator = viewModel.videosAdapter.items.filterIsInstance<VideoItem>().iterator()
        while (iterator.hasNext()) {
            viewModel.videosAdapter.removeItem(iterator.next())
        }
    }
}
