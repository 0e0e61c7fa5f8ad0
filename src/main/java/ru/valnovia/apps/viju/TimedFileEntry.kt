/*
 * Outgoing file event whose timestamp defaults to the event id when none is given.
 */
package ru.valnovia.apps.viju

import java.util.Calendar

class TimedFileEntry(
    id: Long,
    createdAt: Calendar,
    file: AttachedFile,
    override val status: OutgoingEvent.SendStatus,
    override val timestamp: Long = id
) : FileEvent(id, createdAt, file), OutgoingEvent {
}
