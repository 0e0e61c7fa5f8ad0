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

    companion object {

        private const val TYPE = "@@server/chat/SEND_MESSAGE"
    }
}
