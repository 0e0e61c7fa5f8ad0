/*
 * State reducer that returns a copy of the chat state in which only the attachment title is
 * replaced.
 */
package ru.valnovia.apps.viju

class SetTitleLambda(private val title: String) : (ChatViewModel.ChatState) -> ChatViewModel.ChatState {
    override fun invoke(model: ChatViewModel.ChatState): ChatViewModel.ChatState =
        model.copy(attachmentState = model.attachmentState.copy(title = title))
}
