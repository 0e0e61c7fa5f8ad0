/*
 * Tells DiffUtil how a chat list changed by comparing the lastItems snapshot with owner.chatItems
 * as it stands at each call. Items are matched first by type and identity, then by the fields a
 * chat row shows. Date, typing and error rows count as unchanged once they are matched. The old
 * item is returned as the change payload. Item kinds other than date, typing, message and error
 * throw NoWhenBranchMatchedException.
 */
package ru.valnovia.apps.viju

import androidx.recyclerview.widget.DiffUtil

internal class ListDiffCallback2(
    val lastItems: List<ChatViewModel.Item>,
    val owner: ViewHolders
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return lastItems.size
    }

    override fun getNewListSize(): Int {
        // owner.chatItems is read on every call, so it must not change while the diff runs or
        // sizes and positions will disagree.
        return owner.chatItems.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val lastItem = lastItems[oldItemPosition]
        val newItem = owner.chatItems[newItemPosition]
        return when {
            // DiffUtil asks about contents only for pairs already matched by areItemsTheSame, so
            // for these kinds a match leaves nothing to redraw.
            newItem is ChatViewModel.DateItem || newItem is ChatViewModel.TypingItem -> true
            newItem is ChatViewModel.ErrorItem -> true
            newItem is ChatViewModel.MessageItem -> {
                if (lastItem is ChatViewModel.MessageItem) {
                    // A failed cast gives null on both sides, and the two nulls compare equal, so
                    // a field only counts when an entry has that type. For example, two
                    // ProgramEntry messages with program ids 5 and 7 differ and get rebound.
                    newItem.isOwn == lastItem.isOwn
                            && (newItem.entry as? CalendarEntry)?.subtitle ==
                            (lastItem.entry as? CalendarEntry)?.subtitle
                            && (newItem.entry as? ProgramEntry)?.program?.id ==
                            (lastItem.entry as? ProgramEntry)?.program?.id
                            && (newItem.entry as? OutgoingEvent)?.status ==
                            (lastItem.entry as? OutgoingEvent)?.status
                            && (newItem as? ChatViewModel.StatusItem)?.isRead ==
                            (lastItem as? ChatViewModel.StatusItem)?.isRead
                            && (newItem as? ChatViewModel.StatusItem)?.isSent ==
                            (lastItem as? ChatViewModel.StatusItem)?.isSent
                } else {
                    false
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val lastItem = lastItems[oldItemPosition]
        val newItem = owner.chatItems[newItemPosition]
        return when {
            newItem is ChatViewModel.DateItem -> {
                lastItem is ChatViewModel.DateItem
                        && lastItem.date.timeInMillis == newItem.date.timeInMillis
            }
            newItem is ChatViewModel.TypingItem -> {
                // Any old typing row matches any new typing row.
                lastItem is ChatViewModel.TypingItem
            }
            newItem is ChatViewModel.MessageItem -> {
                lastItem is ChatViewModel.MessageItem && owner.isSameMessage(lastItem, newItem)
            }
            newItem is ChatViewModel.ErrorItem -> {
                lastItem is ChatViewModel.ErrorItem && lastItem.message == newItem.message
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val lastItem = lastItems[oldItemPosition]
        // The old item becomes the payload, so a partial bind receives the previous state.
        return lastItem
    }
}
