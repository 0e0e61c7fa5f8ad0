/*
 * Fetches a movie by id from ContentApi and moves the upstream work of that flow onto the
 * provider's io context.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.content.Movie

class MovieRepositoryImpl(val contentApi: ContentApi, val configProvider: ConfigProvider) : MovieRepository {

    override fun getMovie(id: String): Flow<Movie> {
        return FlowUtils.flowOn(this.contentApi.getMovie(id), this.configProvider.io())
    }
}
