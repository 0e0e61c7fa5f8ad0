/*
 * Adapts a suspending Serial source into a UiSerial source, mapping each upstream item with
 * toDetailsDefault and forwarding it in the order received.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.Serial

class CardMovieVideoFlow(private val upstream: SuspendingSource<Serial>) : SuspendingSource<UiSerial> {
    override suspend fun collect(collector: Collector<UiSerial>) {
        upstream.collectInto(object : Collector<Serial> {
            override suspend fun emit(value: Serial) {
                collector.emit(value.toDetailsDefault())
            }
        })
    }
}
