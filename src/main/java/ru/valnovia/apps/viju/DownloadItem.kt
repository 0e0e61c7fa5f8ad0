/*
 * A file message that is also an outgoing event, and its timestamp defaults to the message id.
 */
package ru.valnovia.apps.viju

import java.util.Calendar
import ru.valnovia.apps.viju.OutgoingEvent.SendStatus

internal class DownloadItem(
    messageId: Long,
    createdAt: Calendar,
    file: FileInfo,
    override val status: SendStatus,
    override val timestamp: Long = messageId
) : FileMessage(messageId, createdAt, file), OutgoingEvent {
}
