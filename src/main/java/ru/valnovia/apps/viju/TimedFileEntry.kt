package ru.valnovia.apps.viju

import java.util.Calendar

/**
 * Unless passed explicitly, timestamp takes the same value as id.
 */
class TimedFileEntry(
    id: Long,
    createdAt: Calendar,
    file: AttachedFile,
    private val status: OutgoingEvent.SendStatus,
    private val timestamp: Long = id
) : FileEvent(id, createdAt, file), OutgoingEvent {
    override fun getTimestamp(): Long = timestamp
    override fun getStatus(): OutgoingEvent.SendStatus = status
}
