package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models.DsmlEvent

/**
 * Sends one event of the own event API (DSML): DsmlEventSender2 adapts a DsmlEventSender to it,
 * EventForwarder2 hands its events on as a DsmlEventSender3.
 */
interface AnalyticsSender {
    suspend fun send(event: DsmlEvent)
}
