package ru.valnovia.apps.viju

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import ru.usedesk.chat_sdk.UsedeskChatSdk
import java.util.Calendar

/**
 * The model of the support chat's conversation screen: the message draft (text and attached files)
 * the input row edits, and the rows the conversation shows.
 */
class ChatViewModel : ViewModel() {

    val stateHolder = ModelStateHolder(ChatState(attachmentState = messageRepository.restoreDraft()))

    val messageRepository: ChatDraftRepository get() = ChatDraftRepository

    /**
     * Applies a store action to the screen's state: [SendMessageAction] sets the draft's text.
     */
    fun dispatch(action: BaseAction) {
        if (action is SendMessageAction) {
            val state = stateHolder.current()
            stateHolder.value = state.copy(attachmentState = state.attachmentState.copy(text = action.messageText))
        }
    }

    /**
     * Sends the draft's text to the chat and starts a new, empty draft. The chat of the SDK takes
     * text only, so attached files stay in the draft.
     */
    fun sendDraft() {
        val state = stateHolder.current()
        val draft = state.attachmentState
        if (draft.text.isBlank()) return
        UsedeskChatSdk.getInstance()?.send(draft.text.trim())
        val next = draft.copy(text = "")
        stateHolder.value = state.copy(attachmentState = next)
        messageRepository.saveDraft(next)
    }

    /** The chat's messages, oldest first, that the conversation's rows are built from. */
    var chatMessages: List<TimedEntry> = emptyList()

    /** Whether the chat's messages are being loaded. */
    var loading: Boolean = false

    /** The error of the last loading of the messages, shown under them until the loading changes. */
    var pendingValue: String? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The conversation's rows: each message (the user's own being those sent from here,
     * [OutgoingEvent]) under the day it was written on ([DateItem], where that differs from the
     * message before), then the error of the last loading, if any.
     */
    fun buildMessages(): List<Item> {
        val rows = ArrayList<Item>()
        var lastDay: Calendar? = null
        for (entry in chatMessages) {
            val day = (entry.calendar.clone() as Calendar).apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            if (lastDay == null || lastDay.timeInMillis != day.timeInMillis) {
                rows.add(DateItem(day))
                lastDay = day
            }
            rows.add(MessageItem(entry, entry is OutgoingEvent))
        }
        pendingValue?.let { rows.add(ErrorItem(it)) }
        return rows
    }

    /**
     * Applies [update] to the screen's state on the main thread.
     */
    fun postUpdate(update: (ChatState) -> Any) {
        mainHandler.post { stateHolder.value = update(stateHolder.current()) as ChatState }
    }

    /**
     * The files the user opens in the chat, for the screen to show (the file viewer).
     */
    val openedFiles: EventFlow<AttachmentItem> = EventFlow()

    /** The file the user clicked last (FileClickEvent), the one [fileInteractor] opens. */
    private var clickedFile: AttachmentItem? = null

    /**
     * An event of the chat screen: a clicked file becomes the file to open.
     */
    fun onEvent(event: FileClickEvent) {
        clickedFile = event.file
    }

    /**
     * The time of a change of the screen's state (a scroll of the conversation, for one).
     */
    fun currentTimestamp(): Long = System.currentTimeMillis()

    @JvmField
    val sessionProvider = SessionProvider()

    @JvmField
    val fileInteractor = FileInteractor()

    /**
     * The chat's session: the chat of the SDK's current configuration, known by its channel.
     */
    class Session(@JvmField val id: String)

    class SessionProvider {
        fun getSession(): Session = Session(UsedeskChatSdk.requireConfiguration().channelId)
    }

    inner class FileInteractor {
        /**
         * The work that opens the clicked file of the session [sessionId] (hands it to
         * [openedFiles]), for the caller to launch. Nothing is opened when no file was clicked.
         */
        fun openFile(sessionId: String): suspend CoroutineScope.() -> Unit = {
            clickedFile?.let { openedFiles.emit(it) }
        }
    }

    data class ChatState(
        val attachmentState: AttachmentState = AttachmentState(),
        val isPickerOpen: Boolean = false,
        val isShown: Boolean = false,
        val messages: List<Item> = emptyList(),
        val scrollTimestamp: Long = 0L,
        val itemOffset: Int = 0,
    )

    /**
     * The message draft: its text, the files attached to it and the title of the attachment
     * picker.
     */
    data class AttachmentState(
        val text: String = "",
        val items: List<AttachmentItem> = emptyList(),
        val title: String = "",
    ) {
        /** The files attached to the draft, as its sending names them. */
        val files: List<AttachmentItem> get() = items

        fun isSendEnabled(): Boolean = text.isNotBlank() || items.isNotEmpty()
    }

    /** A row of the conversation. */
    sealed class Item

    class DateItem(val date: Calendar) : Item()

    object TypingItem : Item()

    class ErrorItem(val message: String?) : Item()

    open class MessageItem(val entry: TimedEntry, val isOwn: Boolean) : Item()

    class StatusItem(
        entry: TimedEntry,
        isOwn: Boolean,
        val isRead: Boolean,
        val isSent: Boolean,
    ) : MessageItem(entry, isOwn)
}

/**
 * A file the user attached to the message draft.
 */
data class AttachmentItem(val uri: Uri, val type: String, val name: String)

/**
 * Keeps the message draft while the app runs, so that a reopened chat screen shows it again.
 */
object ChatDraftRepository {
    @Volatile
    private var draft: ChatViewModel.AttachmentState? = null

    fun restoreDraft(): ChatViewModel.AttachmentState = draft ?: ChatViewModel.AttachmentState()

    fun saveDraft(state: ChatViewModel.AttachmentState) {
        draft = state
    }

    /** The files of the draft being sent, each with its sending status. */
    val files = MutableStateFlow<List<OutgoingFileEvent>>(emptyList())

    /**
     * The work that keeps [state] as the draft, for the caller to launch.
     */
    fun buildMessage(state: ChatViewModel.AttachmentState): suspend CoroutineScope.() -> Unit = {
        saveDraft(state)
    }
}
