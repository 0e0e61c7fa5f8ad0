package ru.valnovia.apps.viju

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import ru.usedesk.chat_gui.chat.MediaPlayerAdapter

/*
 * The pieces of the support chat's message list (its rows, buttons and menus).
 */

/**
 * A click on a file of the chat: the file the user opens.
 */
class FileClickEvent(val file: AttachmentItem)

/**
 * A button under a chat message: its [text], and the [url] it leads to.
 */
class MessageButton(val text: String, val url: String)

/**
 * The buttons of a chat message: a click on one hands it to [onButtonClick].
 */
open class MessageButtonsAdapter(
    @JvmField val onButtonClick: (MessageButton) -> Unit
)

/**
 * The rows of the chat's messages: a click on a message hands it to [onMessageClick]; a message
 * that failed to send offers to send it again ([onSendAgain]) or to remove it ([onRemoveMessage]);
 * [mediaPlayerAdapter] plays the videos of the rows.
 */
open class ViewHolders(
    @JvmField val onMessageClick: (CalendarEntry?) -> Unit,
    @JvmField val onSendAgain: (OutgoingEvent) -> Unit,
    @JvmField val onRemoveMessage: (OutgoingEvent) -> Unit,
    @JvmField val mediaPlayerAdapter: MediaPlayerAdapter,
) {

    /** The rows the list shows now. */
    var chatItems: List<ChatViewModel.Item> = emptyList()

    /**
     * Whether [old] and [new] show the same message: one written at the same time, on the same
     * side of the conversation.
     */
    fun isSameMessage(old: ChatViewModel.MessageItem, new: ChatViewModel.MessageItem): Boolean =
        old.isOwn == new.isOwn && old.entry.timestamp == new.entry.timestamp

    /**
     * The row of one message; [message] is the message it shows.
     */
    open class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField
        var message: CalendarEntry? = null
    }

    /** The root row of the messages list, inflated with the theme style [themeId]. */
    class RootViewHolder(rootView: View, themeId: Int) : RecyclerViewHolder(rootView, themeId)

    /** An item row of the messages list, inflated with the theme style [themeId]. */
    class ItemHolder(rootView: View, themeId: Int) : RecyclerViewHolder(rootView, themeId)

    /** An item view of a message row, inflated with the theme style [themeId]. */
    class ItemViewHolder(rootView: View, themeId: Int) : RecyclerViewHolder(rootView, themeId)

    /**
     * The row of a video message: [usedeskFile] is the video, played in [binding]'s container.
     */
    class VideoHolder(@JvmField val binding: Binding) : MessageViewHolder(binding.root) {

        lateinit var usedeskFile: ChatFileInfo

        /** The row's views: the video's [preview] with its [playButton], the [progress] while it loads, the player's [container]. */
        class Binding(
            val root: View,
            val preview: View,
            val playButton: View,
            val progress: View,
            @JvmField val container: ViewGroup,
        )

        /** Shows the parts of the row that are named true and hides the others. */
        fun updateState(previewShown: Boolean = false, playShown: Boolean = false, loadingShown: Boolean = false, videoShown: Boolean) {
            binding.preview.isVisible = previewShown
            binding.playButton.isVisible = playShown
            binding.progress.isVisible = loadingShown
            binding.container.isVisible = videoShown
        }

        companion object {
            /** The view type of video message rows. */
            const val TYPE = 3

            /**
             * [updateState] in the form Java callers call it by (Kotlin's default-argument form): a
             * set bit 1, 2 or 4 of [mask] leaves the first, second or third flag at its default.
             */
            @JvmStatic
            fun updateState(
                holder: VideoHolder,
                previewShown: Boolean,
                playShown: Boolean,
                loadingShown: Boolean,
                videoShown: Boolean,
                mask: Int,
                marker: Any?,
            ) = holder.updateState(
                if (mask and 1 != 0) false else previewShown,
                if (mask and 2 != 0) false else playShown,
                if (mask and 4 != 0) false else loadingShown,
                videoShown,
            )
        }
    }
}

/**
 * The menu of a message that failed to send (usedesk_messages_error_popup): send it again or
 * remove it.
 */
class ErrorMessageMenuListener(
    private val viewHolders: ViewHolders,
    private val message: OutgoingEvent,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean = when (item.itemId) {
        R.id.usedesk_send_again -> {
            viewHolders.onSendAgain(message)
            true
        }
        R.id.usedesk_remove_message -> {
            viewHolders.onRemoveMessage(message)
            true
        }
        else -> false
    }
}

/**
 * Launches work of a view model in its scope, in the form Java callers call it by (Kotlin's
 * default-argument form): a set bit 1 of [mask] leaves the context at its default, bit 2 the start.
 */
object CoroutineLaunchers {
    @JvmStatic
    fun launch(
        viewModel: ViewModel,
        block: suspend CoroutineScope.() -> Unit,
        context: CoroutineContext?,
        start: CoroutineStart?,
        mask: Int,
        marker: Any?,
    ): Job = viewModel.viewModelScope.launch(
        if (mask and 2 != 0 || context == null) EmptyCoroutineContext else context,
        if (mask and 4 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block,
    )
}
