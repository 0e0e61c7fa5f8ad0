/*
 * A chat state reducer that stamps the state with the owner's current timestamp and adds the
 * number of items after index to the item offset.
 */
package ru.valnovia.apps.viju


class ItemOffsetUpdater(
        private val owner: ChatViewModel,
        private val index: Int,
        private val items: List<ChatMessage>
) : Function1<ChatState, ChatState> {
    override fun invoke(state: ChatState): ChatState {
        // With 10 items (lastIndex 9) and index 3, the offset grows by 6. An index at or past the
        // last item adds 0.
        val updatedItemOffset = if (index < items.lastIndex) {
            items.lastIndex - index
        } else 0
        return state.copy(
                scrollTimestamp = owner.currentTimestamp(),
                itemOffset = state.itemOffset + updatedItemOffset
        )
    }
}
