package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvCategory

/**
 * The TV categories of the TV channels tab, from the backend's TV calls.
 */
class TvChannelsRepository(private val dataSource: TvChannelsDataSource) : TvCategoriesSource {
    override fun getCategories(): Flow<List<TvCategory>> = dataSource.getTvCategoriesChannels()
}
