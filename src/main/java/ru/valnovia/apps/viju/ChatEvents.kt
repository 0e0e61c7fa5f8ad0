package ru.valnovia.apps.viju

import java.util.Calendar

/**
 * The events of the support chat's server, as its messages are parsed from them.
 */
class ChatEvents {

    /**
     * One event of the chat: who it goes from and to ([type], e.g. "operator_to_client"), when it
     * was made ([createdAt], in UTC), its author's [name] and its [payload].
     */
    data class ChatEvent(
        val id: Long? = null,
        val type: String? = null,
        val createdAt: String? = null,
        val name: String? = null,
        val readAt: String? = null,
        val payload: Payload? = null,
    )

    /**
     * What an event carries: its text, a further message shown next to it, its author's avatar
     * and an image.
     */
    data class Payload(
        val messageId: Long? = null,
        val text: String? = null,
        val message: String? = null,
        val avatar: String? = null,
        val image: Image? = null,
    )

    /**
     * An image of a message, with its width divided by its height.
     */
    data class Image(val aspectRatio: Double? = null)
}

/**
 * A message of the chat as its parser makes it from an event: the message [messageId] of the event
 * [id], with its author and its html [text]; one going in ([isIn]) is the client's, sent.
 */
fun ChatMessage(
    id: Long,
    messageId: Long,
    name: String,
    avatar: String,
    createdAt: Calendar,
    hasImage: Boolean,
    isPortrait: Boolean,
    isIn: Boolean,
    readAt: String?,
    hasExtraMessages: Boolean,
    text: String,
): ChatMessage = ChatMessage(id, createdAt, name, text, OutgoingEvent.SendStatus.SUCCESSFULLY_SENT, messageId)
