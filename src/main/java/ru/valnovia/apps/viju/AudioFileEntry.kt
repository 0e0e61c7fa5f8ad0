package ru.valnovia.apps.viju

import java.util.Calendar

/**
 * The entry of an audio file the user sends to the support chat.
 */
class AudioFileEntry(
    id: Long,
    createdAt: Calendar,
    file: FileRef,
    override val status: OutgoingEvent.SendStatus,
    override val timestamp: Long = id
) : FileMessage(id, createdAt, file), OutgoingEvent
