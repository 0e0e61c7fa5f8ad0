/*
 * Forwards each DSML event unchanged to the wrapped analytics sender and suspends until that send
 * returns.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models.DsmlEvent

class EventForwarder2(
    private val sender: AnalyticsSender,
) : DsmlEventSender3 {
    override suspend fun send(event: DsmlEvent) {
        sender.send(event)
    }
}
