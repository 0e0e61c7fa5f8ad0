/*
 * Routes clicks from four kinds of list rows through one View.OnClickListener. Each constructor
 * stores its adapter, holder and payload in untyped fields and fixes a type code from 0 to 3.
 * onClick switches on that code and casts the fields back, so each branch's casts must match the
 * constructor that sets its code. Argument order differs between constructors, but fields are
 * assigned by name.
 */
package ru.valnovia.apps.viju

import android.view.View
import android.view.ViewGroup

import ru.vellanix.apps.tv1000play.feature.mobile.catalog.filter.databinding.SelectableFilterItemBinding
import ru.usedesk.chat_gui.chat.MediaPlayerAdapter
import ru.vellanix.apps.tv1000play.feature.mobile.offer.databinding.OfferItemBinding
import ru.valnovia.apps.viju.BaseBindingAdapter.BaseListHolder

class ClickHandler : View.OnClickListener {
    /**
     * Set only by the constructors: 0 for a filter item, 1 for an offer, 2 for a track, 3 for an
     * audio message. Any other value would fall into the audio branch.
     */
    val type: Int
    val target: Any
    val holder: Any
    val payload: Any

    constructor(target: FilterItemsAdapter, holder: BaseListHolder<*, *>, payload: SelectableFilterItemBinding) {
        this.type = 0
        this.target = target
        this.holder = holder
        this.payload = payload
    }

    constructor(target: OfferAdapter, payload: SubscriptionOffer, holder: ViewBindingAdapterDelegate.BindingViewHolder<SubscriptionOffer, OfferItemBinding>) {
        this.type = 1
        this.target = target
        this.payload = payload
        this.holder = holder
    }

    constructor(holder: BaseListHolder<*, *>, target: TrackListAdapter, payload: View) {
        this.type = 2
        this.holder = holder
        this.target = target
        this.payload = payload
    }

    constructor(target: MessagesAdapter, holder: MessagesAdapter.AudioMessageHolder, payload: NoArgFunction) {
        this.type = 3
        this.target = target
        this.holder = holder
        this.payload = payload
    }

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val adapter = target as FilterItemsAdapter
                val itemHolder = holder as BaseListHolder<*, *>
                val binding = payload as SelectableFilterItemBinding
                val filterItem = itemHolder.currentItem() as? UiFilterItem
                // Throws IllegalStateException when the bound item is not a UiFilterItem, before
                // any state changes.
                checkNotNull(filterItem) { "Need to use [UiFilterItem]" }
                filterItem.selected = !filterItem.selected
                val selected = filterItem.selected
                binding.selectableFilterItemSelected.run {
                    // The 300 ms visibility transition targets only the selection indicator and is
                    // started on its parent before the visibility change, so that change is
                    // animated.
                    val transition: ViewTransition = VisibilityChangeTransition().apply {
                        duration = 300L
                        targets.add(this@run)
                    }
                    Transitions.beginDelayed(parent as ViewGroup, transition)
                    visibility = if (selected) View.VISIBLE else View.GONE
                }
                // The callback runs after the flag is flipped, so it sees the new selection.
                adapter.onFilterToggled.invoke(filterItem)
            }

            1 -> {
                val adapter = target as OfferAdapter
                val offer = payload as SubscriptionOffer
                val itemHolder = holder as ViewBindingAdapterDelegate.BindingViewHolder<SubscriptionOffer, OfferItemBinding>
                // The click callback runs before the adapter updates its selection for this
                // holder.
                adapter.onOfferClick.invoke(offer)
                adapter.updateSelection(itemHolder, offer)
            }

            2 -> {
                val itemHolder = holder as BaseListHolder<*, *>
                val adapter = target as TrackListAdapter
                val itemView = payload as View
                val track = itemHolder.boundItem() as UiTrackItem
                // Toggles the track, rebinds its row with the new state and the track's subtitle
                // flag, then reports the track and its new state. For example, a selected track
                // becomes unselected and is reported with false.
                val selected = !track.selected
                track.selected = selected
                adapter.bindSelection(itemView, selected, track.track.subtitleTrack, true)
                adapter.onTrackToggled.invoke(track, selected)
            }

            else -> {
                val adapter = target as MessagesAdapter
                val audioHolder = holder as MessagesAdapter.AudioMessageHolder
                val doOnCancel = payload as NoArgFunction
                val file = audioHolder.file
                // Passes the holder's content view, the file's URL and name, the AUDIO constant,
                // the stored callback and a no-op int consumer, then marks the holder inactive.
                adapter.mediaPlayerAdapter.a(
                    audioHolder.binding.content,
                    file.url,
                    file.name,
                    MediaPlayerAdapter.c.AUDIO,
                    doOnCancel,
                    NoOpIntConsumer.INSTANCE,
                )
                audioHolder.setActive(false)
            }
        }
    }
}
