/*
 * Stand-in for IUsedeskChat of the Usedesk chat SDK (ru.usedesk:chat_sdk), which no Maven
 * registry serves. The real chat talks to the Usedesk server; this one keeps the conversation in
 * memory: it connects at once (and gives the client a token of its own, kept for the chat's life),
 * and each message sent is added to the chat and reported to the
 * listeners. An offline form sent is kept with the chat's offline forms once its e-mail and message
 * are there. The additional fields of the client are kept once the client's token is given with them.
 */
package ru.usedesk.chat_sdk.domain

import ru.usedesk.chat_sdk.entity.UsedeskChatConfiguration
import ru.usedesk.chat_sdk.entity.UsedeskConnectionState
import ru.usedesk.chat_sdk.entity.UsedeskOfflineForm

interface IUsedeskChat {
    val configuration: UsedeskChatConfiguration

    /**
     * The messages of the chat so far, oldest first.
     */
    val messages: List<String>

    fun connect()

    fun disconnect()

    fun send(textMessage: String)

    /**
     * The offline forms sent so far, oldest first.
     */
    val offlineForms: List<UsedeskOfflineForm>

    /**
     * Sends [offlineForm] to the support, whether the chat is connected or not; a form without an
     * e-mail or a message is refused with an IllegalArgumentException.
     */
    fun send(offlineForm: UsedeskOfflineForm)

    /**
     * The additional fields the chat's client carries, by field id.
     */
    val additionalFields: Map<Long, String>

    /**
     * Gives the client known by [clientToken] the [additionalFields] and the fields of
     * [additionalNestedFields]; a token that the chat did not give is refused with an
     * IllegalArgumentException.
     */
    fun j(
        clientToken: String?,
        configuration: UsedeskChatConfiguration,
        additionalFields: Map<Long, String>,
        additionalNestedFields: List<Map<Long, String>>,
    )

    /**
     * Reports [exception] to the action listeners.
     */
    fun c(exception: Exception)

    fun addActionListener(listener: IUsedeskActionListener)

    fun removeActionListener(listener: IUsedeskActionListener)
}

internal class InMemoryChat(override val configuration: UsedeskChatConfiguration) : IUsedeskChat {
    private val listeners = LinkedHashSet<IUsedeskActionListener>()
    private val sentMessages = ArrayList<String>()

    override val messages: List<String> get() = sentMessages.toList()
    private val sentOfflineForms = ArrayList<UsedeskOfflineForm>()

    override val offlineForms: List<UsedeskOfflineForm> get() = sentOfflineForms.toList()
    private val sentAdditionalFields = LinkedHashMap<Long, String>()

    override val additionalFields: Map<Long, String> get() = sentAdditionalFields.toMap()
    private var state = UsedeskConnectionState.DISCONNECTED
    private val clientToken = java.util.UUID.randomUUID().toString()

    override fun connect() {
        setState(UsedeskConnectionState.CONNECTED)
        listeners.toList().forEach { it.onClientToken(clientToken) }
        listeners.toList().forEach { it.onMessagesReceived(messages.toList()) }
    }

    override fun disconnect() {
        setState(UsedeskConnectionState.DISCONNECTED)
    }

    override fun send(textMessage: String) {
        if (state != UsedeskConnectionState.CONNECTED) {
            listeners.toList().forEach { it.onException(IllegalStateException("The chat is not connected")) }
            return
        }
        sentMessages.add(textMessage)
        listeners.toList().forEach { it.onMessagesReceived(messages.toList()) }
    }

    override fun send(offlineForm: UsedeskOfflineForm) {
        require(!offlineForm.clientEmail.isNullOrBlank()) { "The offline form has no e-mail" }
        require(!offlineForm.message.isNullOrBlank()) { "The offline form has no message" }
        sentOfflineForms.add(offlineForm)
    }

    override fun j(
        clientToken: String?,
        configuration: UsedeskChatConfiguration,
        additionalFields: Map<Long, String>,
        additionalNestedFields: List<Map<Long, String>>,
    ) {
        require(clientToken == this.clientToken) { "The chat knows no client by this token" }
        sentAdditionalFields.putAll(additionalFields)
        additionalNestedFields.forEach { sentAdditionalFields.putAll(it) }
    }

    override fun c(exception: Exception) {
        listeners.toList().forEach { it.onException(exception) }
    }

    override fun addActionListener(listener: IUsedeskActionListener) {
        listeners.add(listener)
        listener.onConnectionState(state)
        if (state == UsedeskConnectionState.CONNECTED) listener.onClientToken(clientToken)
    }

    override fun removeActionListener(listener: IUsedeskActionListener) {
        listeners.remove(listener)
    }

    private fun setState(newState: UsedeskConnectionState) {
        state = newState
        listeners.toList().forEach { it.onConnectionState(newState) }
    }
}
