package ru.valnovia.apps.viju

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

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
 * that failed to send offers to send it again ([onSendAgain]) or to remove it ([onRemoveMessage]).
 */
open class ViewHolders(
    @JvmField val onMessageClick: (CalendarEntry?) -> Unit,
    @JvmField val onSendAgain: (OutgoingEvent) -> Unit,
    @JvmField val onRemoveMessage: (OutgoingEvent) -> Unit,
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
