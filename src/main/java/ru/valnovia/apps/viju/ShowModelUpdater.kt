/*
 * Returns a copy of the chat state with isShown set to the stored value. All other fields stay as
 * they were.
 */
package ru.valnovia.apps.viju

class ShowModelUpdater(private val shown: Boolean) : (ChatViewModel.ChatState) -> ChatViewModel.ChatState {
    override fun invoke(model: ChatViewModel.ChatState): ChatViewModel.ChatState {
        return model.copy(isShown = this.shown)
    }
}
