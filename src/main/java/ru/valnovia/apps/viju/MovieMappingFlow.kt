/*
 * Adapts a flow of Movie into a flow of Movie2 by wrapping the downstream collector, so each value
 * is converted with toMovieModel as it is emitted. Nothing is mapped until collect runs.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.Movie
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MovieMappingFlow(private val upstream: Flow<Movie>) : Flow<Movie2> {
    override suspend fun collect(collector: FlowCollector<Movie2>) =
        upstream.collect(MovieMapperCollector(collector))

    private class MovieMapperCollector(private val collector: FlowCollector<Movie2>) : FlowCollector<Movie> {
        override suspend fun emit(value: Movie) = collector.emit(value.toMovieModel())
    }
}
