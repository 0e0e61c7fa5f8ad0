package ru.valnovia.apps.viju

/**
 * What the support chat reports to the screen listening to it (the chat SDK's action listener,
 * see [SupportChat]): the chat's connection state, its messages, the offline form when no operator
 * can take the chat, and failures.
 */
interface ChatActionListener {
    fun onMessage(messageReceived: String)

    fun onItemUpdated(item: TimedEntry)

    /**
     * The chat's connection state changed.
     */
    fun onDataLoaded(chatPauseStatus: ConnectionState)

    fun onItemRemoved(item: TimedEntry)

    fun onItemSelected(item: TimedEntry)

    fun onStarted()

    fun onFinished()

    /**
     * All messages of the chat so far.
     */
    fun onItemsLoaded(items: List<TimedEntry>)

    fun onError(e: Exception)

    /**
     * The chat expects the offline form instead of a conversation.
     */
    fun onPlayerState(settings: OfflineFormSettings)
}
