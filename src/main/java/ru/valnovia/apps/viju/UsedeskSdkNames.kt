/*
 * The support chat SDK (the Usedesk stand-in of this source root) under the names the app's code
 * uses for it (Kotlin and Java callers, so classes rather than aliases where Java names them).
 * It belongs to the app; the stand-in is under stubs/usedesk.
 */
package ru.valnovia.apps.viju

import ru.usedesk.chat_sdk.UsedeskChatSdk
import ru.usedesk.chat_sdk.domain.IUsedeskChat
import ru.usedesk.chat_sdk.entity.UsedeskChatConfiguration

/**
 * The chat's configuration: the chat server ([host]), the company and channel of the chat, and
 * the e-mail the client is known by until they give their own.
 */
class AppConfiguration(
    val host: String,
    val companyId: String,
    val channelId: String,
    val defaultEmail: String,
) {
    fun toUsedeskConfiguration(): UsedeskChatConfiguration = UsedeskChatConfiguration(
        urlChat = host,
        companyId = companyId,
        channelId = channelId,
        clientEmail = defaultEmail,
    )
}

/**
 * The chat SDK: its configuration and the chat built from it.
 */
object ChatSdk {
    @JvmStatic
    fun setConfiguration(configuration: AppConfiguration) {
        UsedeskChatSdk.setConfiguration(configuration.toUsedeskConfiguration())
    }

    @JvmStatic
    fun setConfiguration(configuration: ChatConfiguration) {
        UsedeskChatSdk.setConfiguration(configuration.toUsedeskConfiguration())
    }

    /**
     * The chat built from the configuration (see [ChatFactory]); asking before it is built fails.
     */
    @JvmStatic
    fun getInstance(): IUsedeskChat = UsedeskChatSdk.requireInstance()

    /**
     * Drops the chat; [force] also drops the configuration.
     */
    @JvmStatic
    fun release(force: Boolean) {
        UsedeskChatSdk.release(force)
    }
}

/**
 * The chat SDK, as the chat screen marks itself shown or gone.
 */
typealias Usedesk = UsedeskChatSdk
