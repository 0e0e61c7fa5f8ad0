/*
 * Adapts DsmlEventSender to AnalyticsSender by forwarding each event from the suspending send to
 * sendEvent.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models.DsmlEvent

class DsmlEventSender2(
    private val delegate: DsmlEventSender
) : AnalyticsSender {

    override suspend fun send(event: DsmlEvent) {
        delegate.sendEvent(event)
    }
}
