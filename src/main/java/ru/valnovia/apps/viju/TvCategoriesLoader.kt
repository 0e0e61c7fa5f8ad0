/*
 * Provides TV categories as a Flow by passing getCategories() and the config provider's secondary
 * value to ErrorReporter.withDispatcher, calling both on every read.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvCategory

class TvCategoriesLoader(val categorySource: TvCategoriesSource, val regionSource: ConfigProvider) :
    GetTvCategoriesChannelsUseCase {
    override val tvCategories: Flow<List<TvCategory>>
        get() = ErrorReporter.withDispatcher(categorySource.getCategories(), regionSource.secondary)
}
