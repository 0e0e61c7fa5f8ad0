/*
 * Collector adapter that casts each upstream value to a List of Genre, maps every element with
 * toGenreDto and emits the mapped list downstream.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.FlowCollector
import ru.vellanix.apps.tv1000play.model.models.content.Genre

class GenreMapCollector(
    val collector: FlowCollector<List<GenreDto>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit((value as List<Genre>).map(Genre::toGenreDto))
    }
}
