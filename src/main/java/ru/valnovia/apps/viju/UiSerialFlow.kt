package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.vellanix.apps.tv1000play.model.models.content.Serial

/**
 * A cold flow: each collect re-collects upstream and maps every Serial to the UI serial as it is
 * emitted (as MovieMappingFlow does for movies).
 */
class UiSerialFlow(private val upstream: Flow<Serial>) : Flow<UiSerial> {
    override suspend fun collect(collector: FlowCollector<UiSerial>) =
        upstream.collect { collector.emit(it.toDetailsDefault()) }
}
