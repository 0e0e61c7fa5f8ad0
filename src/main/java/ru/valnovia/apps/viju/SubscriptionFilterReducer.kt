/*
 * Reducer that returns a copy of the chat state with the picker closed. Its attachment items come
 * from the current items and the given set, passed through p30.Z, k0 and h0.
 */
package ru.valnovia.apps.viju

class SubscriptionFilterReducer(private val items: Set<AttachmentItem>) : (ChatViewModel.ChatState) -> ChatViewModel.ChatState {
    override fun invoke(model: ChatViewModel.ChatState): ChatViewModel.ChatState {
        // isPickerOpen is set to false whatever the incoming state holds.
        return model.copy(attachmentState = model.attachmentState.copy(items =
            p30.h0(
                p30.k0(p30.Z(model.attachmentState.items, items))
        )), isPickerOpen = false)
    }
}
