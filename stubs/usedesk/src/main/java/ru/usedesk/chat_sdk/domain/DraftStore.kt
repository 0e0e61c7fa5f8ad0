/*
 * Stand-in for the message draft store of the Usedesk chat SDK (ru.usedesk:chat_sdk), which no
 * Maven registry serves, under the name of the SDK's release build that the app's code uses (g).
 * It keeps the draft of a chat in memory: the draft being written and the one saved for the next
 * time the chat opens.
 */
package ru.usedesk.chat_sdk.domain

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.usedesk.chat_sdk.entity.UsedeskMessageDraft

class DraftStore {
    private val mutex = Mutex()

    /** The draft being written. */
    @Volatile
    var draft: UsedeskMessageDraft = UsedeskMessageDraft()
        private set

    /** The draft kept for the next time the chat opens. */
    @Volatile
    var savedDraft: UsedeskMessageDraft = UsedeskMessageDraft()
        private set

    /**
     * Makes [draft] the draft being written and, when [save] is set, the one kept for the next
     * time the chat opens.
     */
    suspend fun g(draft: UsedeskMessageDraft, save: Boolean) {
        mutex.withLock {
            this.draft = draft
            if (save) savedDraft = draft
        }
    }
}
