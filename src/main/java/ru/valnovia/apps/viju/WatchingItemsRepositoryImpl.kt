package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem
import kotlinx.coroutines.flow.combine

class WatchingItemsRepositoryImpl(
        private val contentRepository: ContentApi,
        private val profileRepository: ConfigProvider
) : GetContinueWatchItemsUseCase {

    override fun execute(): Flow<List<WatchingItem>> {
        // The result comes from combine over the watching-items flow and the secondary config
        // flow.
        return combine(
                contentRepository.getWatchingItems(),
                profileRepository.getSecondary()
        )
    }
}
