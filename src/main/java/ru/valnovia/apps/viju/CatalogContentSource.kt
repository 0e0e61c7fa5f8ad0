/*
 * Supplies catalog content to list screens through the content API, combined with the value from
 * channelSource. Pages of movies come back as a flow. A batch of ids comes back as a list of
 * playback items.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class CatalogContentSource(
    private val catalogSource: ContentApi,
    private val channelSource: DualSource
) : ContentListProvider {

    override fun loadContents(page: Int): Flow<List<VideoContent>> {
        return catalogSource.getMoviesPage(page).u(channelSource.get())
    }

    /**
     * One request for all the ids, on the background side of channelSource.
     */
    override suspend fun getContentList(contentIds: List<String>, shuffled: Boolean, limit: Int): List<ProgramContent> {
        // first() suspends until the flow emits one list and drops any later emissions. It throws
        // NoSuchElementException if the flow completes without emitting.
        val contents = catalogSource.getItemsByIds(contentIds).u(channelSource.get()).first()
        // Shuffling happens before take, so limit then picks a random subset. For example, 10
        // contents with limit 3 give 3 of them in random order.
        return (if (shuffled) contents.shuffled() else contents).take(limit).map { it.toPlaybackItem() }
    }
}
