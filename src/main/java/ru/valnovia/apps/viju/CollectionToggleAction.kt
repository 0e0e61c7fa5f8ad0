/*
 * Applies an add-to or remove-from collection event to the tape list. Each video-moment wrapper
 * whose contentId matches gets its in-collection flag set from the event. It is then set back into
 * the adapter at its own position.
 */
package ru.valnovia.apps.viju

class CollectionToggleAction(
    private val owner: KinomsTapeFragment
) : (UiAddOrRemoveContentToMyCollection) -> Unit {
    override fun invoke(addOrRemoveContentToMyCollection: UiAddOrRemoveContentToMyCollection) {
        with(owner) {
            val items = kinomsAdapter.items
            items.filterIsInstance<UiVideoMomentWrapper>().filter { it.videoMoment.contentId == addOrRemoveContentToMyCollection.contentId }.forEach {
                val moment = it.videoMoment

                moment.contentInUserCollection = addOrRemoveContentToMyCollection.inUserCollection
                // The index is found by identity (===), so the position of this exact wrapper
                // instance is refreshed.
                kinomsAdapter.setItem(
                    items.indexOfFirst { item -> item === it }, it
                )
            }
        }
    }
}
