/*
 * Stand-in for UsedeskChatSdk of the Usedesk chat SDK (ru.usedesk:chat_sdk), which no Maven
 * registry serves: it keeps the configuration and the one chat built from it (an in-memory chat,
 * see IUsedeskChat) until it is released.
 */
package ru.usedesk.chat_sdk

import android.content.Context
import ru.usedesk.chat_sdk.domain.IUsedeskChat
import ru.usedesk.chat_sdk.domain.InMemoryChat
import ru.usedesk.chat_sdk.entity.UsedeskChatConfiguration

object UsedeskChatSdk {
    private var configuration: UsedeskChatConfiguration? = null
    private var instance: IUsedeskChat? = null

    /**
     * Whether a chat screen is on display (the app shows no chat notification then).
     */
    var isActive: Boolean = false
        private set

    fun setActive(active: Boolean) {
        isActive = active
    }

    /**
     * A new configuration takes effect for the next chat built by [init].
     */
    fun setConfiguration(usedeskChatConfiguration: UsedeskChatConfiguration) {
        configuration = usedeskChatConfiguration
    }

    fun requireConfiguration(): UsedeskChatConfiguration =
        configuration ?: throw IllegalStateException("Call setConfiguration first")

    /**
     * The chat of the current configuration, built on the first call after a release.
     */
    fun init(context: Context): IUsedeskChat =
        instance ?: InMemoryChat(requireConfiguration()).also { instance = it }

    fun getInstance(): IUsedeskChat? = instance

    fun requireInstance(): IUsedeskChat = instance ?: throw IllegalStateException("Call init first")

    /**
     * Disconnects and drops the chat; [force] also drops the configuration.
     */
    fun release(force: Boolean = true) {
        instance?.disconnect()
        instance = null
        if (force) configuration = null
    }
}
