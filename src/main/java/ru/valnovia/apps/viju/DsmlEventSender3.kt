/*
 * Declares a suspending sender that delivers one DsmlEvent per call.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models.DsmlEvent

interface DsmlEventSender3 {
    suspend fun send(dsmlEvent: DsmlEvent)
}
