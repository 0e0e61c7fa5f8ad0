package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import ru.vellanix.apps.tv1000play.model.models.content.Serial

/**
 * The serial by id from the content API, requested on the background dispatcher (as
 * MovieRepositoryImpl does for movies).
 */
class SerialRepositoryImpl(private val contentApi: ContentApi, private val dispatchers: ConfigProvider) : SerialRepository {

    override fun fetchSerial(id: String): Flow<Serial> = contentApi.getSerial(id).flowOn(dispatchers.background())
}
