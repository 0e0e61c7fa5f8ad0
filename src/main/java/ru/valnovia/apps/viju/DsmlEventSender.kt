/*
 * A contract for suspending delivery of one `DsmlEvent` to an analytics sink.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models.DsmlEvent

interface DsmlEventSender {

    suspend fun sendEvent(event: DsmlEvent)
}
