package ru.valnovia.apps.viju

import ru.usedesk.chat_sdk.entity.UsedeskMessageDraft

/**
 * The chat screen's model as ModelUpdater copies it.
 */
interface ChatContract {
    /**
     * The chat's state with the snapshot of the client's draft.
     */
    data class ChatState(val snapshot: UsedeskMessageDraft? = null)
}
