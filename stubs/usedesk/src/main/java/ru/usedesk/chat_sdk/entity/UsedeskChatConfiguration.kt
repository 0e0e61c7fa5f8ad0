/*
 * Stand-in for UsedeskChatConfiguration of the Usedesk chat SDK (ru.usedesk:chat_sdk), which no
 * Maven registry serves: where the chat server is, which company and channel the chat belongs to,
 * the client's e-mail and the additional fields (by field id) that the client's chat is to carry.
 * Only what the app uses is here.
 */
package ru.usedesk.chat_sdk.entity

data class UsedeskChatConfiguration(
    val urlChat: String,
    val companyId: String,
    val channelId: String,
    val clientEmail: String? = null,
    val clientName: String? = null,
    val additionalFields: Map<Long, String> = emptyMap(),
    val additionalNestedFields: List<Map<Long, String>> = emptyList(),
) {
    /** The additional fields, as the SDK's interactor names them. */
    val o: Map<Long, String> get() = additionalFields

    /** The additional nested fields, as the SDK's interactor names them. */
    val p: List<Map<Long, String>> get() = additionalNestedFields
}
