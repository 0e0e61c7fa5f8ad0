package ru.valnovia.apps.viju

class SendMessageAction(
    text: String,
    messageId: Long,
) : BaseAction(
    TYPE
) {

    /**
     * These fields are never read in this code; the suppression keeps them from being flagged
     * unused.
     */
    @Suppress("unused")
    class SendMessageBody(
        private val text: String,
        messageId: Long,
    ) {
        private val payload = MessageIdPayload(messageId = messageId)
    }

    @Suppress("unused")
    class MessageIdPayload(private val messageId: Long)

    /**
     * The body nests messageId in its own payload object beside the text.
     */
    private val message = SendMessageBody(
        text = text,
        messageId = messageId
    )

    /**
     * A message that has no server id yet takes a local one, the time it was written.
     */
    constructor(text: String) : this(text, System.currentTimeMillis())

    /** The message's text, as the chat screen reads it back. */
    val messageText: String = text

    companion object {

        private const val TYPE = "@@server/chat/SEND_MESSAGE"
    }
}
