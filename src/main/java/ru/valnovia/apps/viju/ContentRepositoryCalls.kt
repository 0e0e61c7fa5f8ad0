package ru.valnovia.apps.viju

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import ru.vellanix.apps.tv1000play.model.models.content.Movie
import ru.vellanix.apps.tv1000play.model.models.content.Serial

/*
 * The calls the content repository makes on flows and contents.
 */

/** Each value's flow in turn, one after the other. */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T, R> Flow<T>.flatMapEach(transform: suspend (T) -> Flow<R>): Flow<R> = flatMapConcat(transform)

/**
 * A copy of the movie or serial marked as in the user's collection or not; other contents are
 * returned as they are.
 */
fun ContentMapper.copyWith(content: VideoContent, existsMyCollection: Boolean): VideoContent = when (content) {
    is Movie -> content.copy(inUserCollection = existsMyCollection)
    is Serial -> content.copy(inUserCollection = existsMyCollection)
    else -> content
}
