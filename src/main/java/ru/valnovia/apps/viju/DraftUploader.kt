package ru.valnovia.apps.viju

/**
 * The support chat's message draft as its sending takes it (the draft [ChatDraftRepository] keeps).
 */
class DraftUploader(private val drafts: ChatDraftRepository) {
    /**
     * The draft kept so far; unless [keep] is set, [next] is kept in its place.
     */
    fun loadDraft(next: AttachmentState, keep: Boolean): AttachmentState {
        val draft = drafts.restoreDraft()
        if (!keep) drafts.saveDraft(next)
        return draft
    }

    /** The time a file entry of the draft is made. */
    fun timestamp(): Long = System.currentTimeMillis()
}

/** The message draft of the chat. */
val ChatInteractor.uploader: DraftUploader get() = DraftUploader(ChatDraftRepository)

/** The files of the draft being sent, with their sending status. */
val ChatInteractor.draftFiles get() = ChatDraftRepository.files

/** Sends the text of the message draft. */
suspend fun ChatInteractor.sendText(text: String) = sendMessage(text)

/** Sends a message carrying a file: the chat takes text, so the file goes as its link. */
suspend fun ChatInteractor.sendMessage(message: FileMessage) = sendMessage(message.file.fileLink.orEmpty())
