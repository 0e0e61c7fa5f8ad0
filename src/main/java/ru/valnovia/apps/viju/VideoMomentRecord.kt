/*
 * Stored record that is also an outgoing event with a send status; its timestamp reads duration,
 * which defaults to the id.
 */
package ru.valnovia.apps.viju

import java.util.Calendar

class VideoMomentRecord(
    id: Long,
    createdAt: Calendar,
    file: FileRef,
    override val status: OutgoingEvent.SendStatus,
    val duration: Long = id
) : OutgoingEvent, BaseRecord(id, createdAt, file) {
    override val timestamp: Long get() = duration
}
