package ru.valnovia.apps.viju

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/*
 * Main page row delegates under the names MainFragment builds them with.
 */

/** The playlist row: image, title and number of moments of one playlist. */
typealias PlaylistDelegate = PlaylistAdapterDelegate

/**
 * The continue-watching card, with its click and its "remove" action, as a row of the main page's
 * list: it takes the ContinueWatchItem rows and has a [ContinueWatchingAdapter] bind them; "remove"
 * hands the card's watching item on.
 */
class OfferDelegate(
    imageLoader: ViewHolderFactory,
    resourcesProvider: ResourcesProvider,
    clickAction: OneArgFunction<ContinueWatchItem, Unit>,
    removeWatchingItemAction: (WatchListItem) -> Unit
) : AdapterDelegate<List<ParcelableItem>>() {

    // The card delegate binds the rows whatever view type the main list gave them.
    private val cards = AdapterDelegatesManager<List<ContinueWatchItem>>().setFallbackDelegate(
        ContinueWatchingAdapter(imageLoader, resourcesProvider, clickAction, RemoveCardAction(removeWatchingItemAction))
    )

    override fun isForViewType(items: List<ParcelableItem>, position: Int): Boolean =
        items[position] is ContinueWatchItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        cards.onCreateViewHolder(parent, 0)

    // Only rows this delegate took (ContinueWatchItem) are bound here.
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(
        items: List<ParcelableItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        cards.onBindViewHolder(items as List<ContinueWatchItem>, position, holder, payloads)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        cards.onViewRecycled(holder)
    }

    private class RemoveCardAction(
        private val action: (WatchListItem) -> Unit
    ) : OneArgFunction<ContinueWatchItem, Unit> {
        override fun invoke(p1: ContinueWatchItem) {
            action(p1.watchProgress)
        }
    }
}
