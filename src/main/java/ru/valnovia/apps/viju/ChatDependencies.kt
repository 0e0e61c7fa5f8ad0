package ru.valnovia.apps.viju

import ru.usedesk.chat_sdk.entity.UsedeskMessageDraft

/**
 * What the chat's model reads from outside: the current snapshot of the client's draft.
 */
interface ChatDependencies {
    val snapshot: UsedeskMessageDraft?
}
