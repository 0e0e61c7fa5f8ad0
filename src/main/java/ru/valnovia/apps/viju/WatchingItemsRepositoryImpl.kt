/*
 * Serves the continue-watching use case by passing through the content API's watching-items flow
 * without filtering or transforming it.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem
import kotlinx.coroutines.flow.flowOn

class WatchingItemsRepositoryImpl(
        private val contentRepository: ContentApi,
        private val profileRepository: ConfigProvider
) : GetContinueWatchItemsUseCase {

    override fun execute(): Flow<List<WatchingItem>> {
        // The watching items are fetched on the secondary dispatcher.
        return contentRepository.getWatchingItems().flowOn(profileRepository.getSecondary())
    }
}
