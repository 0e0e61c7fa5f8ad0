package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvCategory

/**
 * The TV categories with their channels, for TvCategoriesLoader.
 */
interface TvCategoriesSource {
    fun getCategories(): Flow<List<TvCategory>>
}
