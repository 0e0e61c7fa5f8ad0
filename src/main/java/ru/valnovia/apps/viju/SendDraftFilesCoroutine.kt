/*
 * Loads the draft, sends its text, and turns each draft file into an outgoing entry in SENDING
 * state. It then publishes the list and sends those entries.
 */
package ru.valnovia.apps.viju

import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * Sends the message draft: its text, then its files
 */
internal class SendDraftFilesCoroutine(private val interactor: ChatInteractor) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uploader: DraftUploader = interactor.uploader
        val paths = uploader.loadDraft(AttachmentState(), false)
        interactor.sendText(paths.text)

        val files: List<OutgoingFileEvent> = paths.files.map {
            val state = OutgoingEvent.SendStatus.SENDING
            // Each file gets its own timestamp and Calendar instance.
            val timestamp = interactor.uploader.timestamp()
            val date = Calendar.getInstance()
            val image = FileRef.create(it.uri.toString(), it.type, "", it.name)

            // The checks run in order and match substrings, so video/mp4 becomes a TimedFileEntry.
            // Any type without image/, video/ or audio/ falls through to VideoMomentRecord.
            when {
                "image/" in it.type -> DownloadItem(timestamp, date, image, state)
                "video/" in it.type -> TimedFileEntry(timestamp, date, image, state)
                "audio/" in it.type -> AudioFileEntry(timestamp, date, image, state)
                else -> VideoMomentRecord(timestamp, date, image, state)
            }
        }

        // draftFiles holds the entries before SendMessagesCoroutine runs.
        interactor.draftFiles.setValue(files)

        // runBlocking blocks the current thread until the block completes, so invoke returns only
        // after SendMessagesCoroutine finishes.
        runBlocking(block = SendMessagesCoroutine(interactor, files))
    }
}
