package ru.valnovia.apps.viju

import ru.usedesk.chat_sdk.entity.UsedeskChatConfiguration

/**
 * The support form's events, as its start-chat button sends them.
 */
enum class SupportEvent {
    /** The form was sent with a valid e-mail. */
    SUBMIT
}

/**
 * The support section's chat screen (the chat fragment the support screen shows).
 */
object ChatScreen

/**
 * Character checks in the form Java callers call them by.
 */
object TextExtensions {
    @JvmStatic
    fun isWhitespace(char: Char): Boolean = char.isWhitespace()
}

/**
 * The chat's configuration in the SDK's full form, as the support form builds it: the chat server
 * ([urlChat]), the company and channel of the chat, and the client's e-mail and name. The other
 * settings of the SDK's configuration are taken in their places and left at their defaults; the
 * chat SDK of this build has none of them.
 */
class ChatConfiguration(
    val urlChat: String,
    val companyId: String,
    val channelId: String,
    val clientEmail: String? = null,
    val clientName: String? = null,
) {

    /**
     * The form Java callers build it by (Kotlin's default-argument form): the SDK configuration's
     * parameters in order, then [mask], where a set bit i leaves parameter i at its default. Of
     * these, the server (0), company (2), channel (3), e-mail (6) and name (7) are kept.
     */
    constructor(
        urlChat: String,
        urlChatApi: String?,
        companyId: String,
        channelId: String,
        messagesPageSize: Int,
        clientToken: String?,
        clientEmail: String?,
        clientName: String?,
        clientNote: String?,
        clientPhoneNumber: Long?,
        clientAdditionalId: String?,
        clientInitMessage: String?,
        clientAvatar: String?,
        cacheMessagesWithFile: Boolean,
        additionalFields: Map<Long, String>?,
        additionalNestedFields: List<Map<Long, String>>?,
        mask: Int,
    ) : this(
        urlChat,
        companyId,
        channelId,
        if (mask and (1 shl 6) != 0) null else clientEmail,
        if (mask and (1 shl 7) != 0) null else clientName,
    )

    fun toUsedeskConfiguration(): UsedeskChatConfiguration = UsedeskChatConfiguration(
        urlChat = urlChat,
        companyId = companyId,
        channelId = channelId,
        clientEmail = clientEmail,
        clientName = clientName,
    )

    companion object {
        /**
         * A copy of [configuration] (Kotlin's copy with defaults): a set bit i of [mask] keeps
         * parameter i of [configuration], a clear one takes the value given.
         */
        @JvmStatic
        fun copyWithDefaults(
            configuration: ChatConfiguration,
            urlChat: String?,
            urlChatApi: String?,
            companyId: String?,
            channelId: String?,
            messagesPageSize: Int,
            clientToken: String?,
            clientEmail: String?,
            clientName: String?,
            clientNote: String?,
            clientPhoneNumber: Long?,
            clientAdditionalId: String?,
            clientInitMessage: String?,
            clientAvatar: String?,
            cacheMessagesWithFile: Boolean,
            additionalFields: Map<Long, String>?,
            additionalNestedFields: List<Map<Long, String>>?,
            mask: Int,
        ): ChatConfiguration = ChatConfiguration(
            if (mask and 1 != 0 || urlChat == null) configuration.urlChat else urlChat,
            if (mask and (1 shl 2) != 0 || companyId == null) configuration.companyId else companyId,
            if (mask and (1 shl 3) != 0 || channelId == null) configuration.channelId else channelId,
            if (mask and (1 shl 6) != 0) configuration.clientEmail else clientEmail,
            if (mask and (1 shl 7) != 0) configuration.clientName else clientName,
        )
    }
}
