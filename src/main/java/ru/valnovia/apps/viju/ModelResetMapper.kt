/*
 * Function object that copies a chat state with a new default AttachmentState, keeping every other
 * field.
 */
package ru.valnovia.apps.viju


object ModelResetMapper : (ChatState) -> ChatState {
    override fun invoke(model: ChatState): ChatState {
        return model.copy(
                attachmentState = AttachmentState()
        )
    }
}
