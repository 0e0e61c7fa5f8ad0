package ru.valnovia.apps.viju

/**
 * Копирует модель чата, подставляя в snapshot значение из [state]
 */
class ModelUpdater(val state: ChatDependencies) : OneArgFunction<ChatContract.ChatState, ChatContract.ChatState> {

    /**
     * Only snapshot changes. The value is read from state on each call.
     */
    override fun invoke(model: ChatContract.ChatState) = model.copy(snapshot = state.snapshot)
}
