package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import ru.vellanix.apps.tv1000play.model.models.content.Genre

/** The catalog's genres (GenreSource: the content API's, loaded in the background). */
interface GenresProvider {
    fun getGenres(): SuspendingSource<List<Genre>>
}

/** The flow, run on [dispatcher]. */
fun <T> Flow<T>.mergeWith(dispatcher: CoroutineDispatcher): Flow<T> = flowOn(dispatcher)
