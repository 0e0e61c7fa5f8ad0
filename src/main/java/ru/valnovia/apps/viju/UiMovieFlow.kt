package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.vellanix.apps.tv1000play.model.models.content.Movie

/**
 * A cold flow: each collect re-collects upstream and maps every Movie to the card's UI movie as
 * it is emitted.
 */
class UiMovieFlow(private val upstream: Flow<Movie>) : Flow<UiMovie> {
    override suspend fun collect(collector: FlowCollector<UiMovie>) =
        upstream.collect { collector.emit(it.toUiMovie()) }
}
