package ru.valnovia.apps.viju

import android.view.LayoutInflater
import android.view.ViewGroup

/*
 * The moment cards of the playlist page (PlaylistPageFragment).
 */

/** Space around a card, in pixels. */
data class CardMargins(val left: Int = 0, val top: Int = 0, val right: Int = 0, val bottom: Int = 0)

fun marginsOf(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) = CardMargins(left, top, right, bottom)

/**
 * A moment card of a playlist: the moment's video preview (played inline by the page's
 * ScrollableVideoHelper), its title and, when [showPlaylistContentItems], the title of the content
 * it comes from. Each card gets [margins]; a click on a card hands its moment to [onPlayClick].
 */
class ContentCardDelegate(
    imageLoader: ImageLoader,
    showPlaylistContentItems: Boolean,
    private val margins: CardMargins,
    onPlayClick: (UiVideoMoment) -> Unit,
) : VideoMomentAdapterDelegate(
    imageLoader = imageLoader,
    showTitle = showPlaylistContentItems,
    clickAction = onPlayClick,
    endPlayedCallback = { _, _ -> },
) {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): VideoMomentViewHolder =
        super.createViewHolder(inflater, parent).also { holder ->
            (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
                margins.left, margins.top, margins.right, margins.bottom
            )
        }
}

/**
 * Called by the list screens with inline video right after their player is attached (the main
 * page calls it setLoading, the tab lists too): list previews play muted.
 */
fun PlayerHandle.setActive(muted: Boolean) = setMuted(muted)
