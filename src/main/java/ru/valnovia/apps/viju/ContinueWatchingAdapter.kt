/*
 * Binds one continue-watching card: it loads the artwork through LoginTypeConverter.loadImage with
 * a ContinueWatchImageLoader, fills the title, progress bar and time-left text, then lets the
 * content's availability status decide which overlays show. The parent ViewBindingAdapterDelegate
 * receives the binding class and clickAction for the whole card, while the remove button gets its
 * own ActionClickListener built from this adapter and the item. Status text written late in
 * bindViewHolder overwrites the time-left text set earlier, so the order of those steps matters.
 */
package ru.valnovia.apps.viju

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.vellanix.apps.tv1000play.feature.main.databinding.MainContinueWatchingItemLayoutBinding

class ContinueWatchingAdapter constructor(
    imageLoader: ViewHolderFactory,
    resourcesProvider: ResourcesProvider,
    clickAction: OneArgFunction<ContinueWatchItem, Unit>,
    removeWatchingItemAction: OneArgFunction<ContinueWatchItem, Unit>
) : ViewBindingAdapterDelegate<ContinueWatchItem, MainContinueWatchingItemLayoutBinding>(
    MainContinueWatchingItemLayoutBinding::class.java, clickAction
) {
    val imageLoader: ViewHolderFactory
    val removeWatchingItemAction: OneArgFunction<ContinueWatchItem, Unit>
    val resourcesProvider: ResourcesProvider

    /**
     * The constructor parameters are copied into the fields here; onItemClick below reads the
     * removeWatchingItemAction parameter directly.
     */
    init {
        this.imageLoader = imageLoader
        this.resourcesProvider = resourcesProvider
        this.removeWatchingItemAction = removeWatchingItemAction
    }

    /** The remove button's action under the name ActionClickListener reads (the same value). */
    @JvmField
    val onItemClick: OneArgFunction<ContinueWatchItem, Unit> = removeWatchingItemAction

    override fun bindViewHolder(item: ContinueWatchItem, position: Int, holder: BindingViewHolder<ContinueWatchItem, MainContinueWatchingItemLayoutBinding>) {
        holder as ViewBindingAdapterDelegate.BindingViewHolder<*, *>
        val binding = holder.binding as MainContinueWatchingItemLayoutBinding
        // Clipping to the outline makes the children follow the outline shape of contentLayout,
        // such as rounded corners.
        binding.contentLayout.clipToOutline = true
        // A non-empty imageUrl() always wins; only an empty one falls back to the poster passed
        // through ContentMapper.truncateTo200Chars.
        val imageUrl =
            if (item.watchProgress.content.imageUrl().isNotEmpty()) item.watchProgress.content.imageUrl() else ContentMapper.truncateTo200Chars(
                item.watchProgress.content.poster
            )
        LoginTypeConverter.loadImage(
            imageLoader,
            binding.continueWatchImageContent,
            imageUrl,
            true,
            ContinueWatchImageLoader(binding)
        )
        // The progress entry's own title is preferred; the content title is used only when that
        // one is null.
        binding.titleContent.text = item.watchProgress.displayTitle() ?: item.watchProgress.content.displayTitle()
        // Both values go through toInt(); with a duration of 5400 and an offset of 1800 the bar is
        // one third full.
        binding.continueWatchWatchingProgress.max = item.watchProgress.content.duration().toInt()
        binding.continueWatchWatchingProgress.progress = item.watchProgress.offset.toInt()
        // The remaining time is duration() minus offset, so the example above formats 3600; for
        // soon-unavailable content this text may be replaced further down.
        binding.continueWatchTextTimeLeft.text =
            resourcesProvider.getString(
                R.string.main__time_left_to_continue_watching,
                DurationFormatter.formatDuration(
                    item.watchProgress.content.duration() - item.watchProgress.offset,
                    separator = " ",
                    noKopeks = true,
                    useNonBreakingSpace = false,
                    unitLabelProvider = ContinueWatchTimeFormatter(this)
                )
            )
        binding.continueWatchLockedRemove.setOnClickListener(ActionClickListener(this, item))
        val content = item.watchProgress.content
        val availabilityStatus = content.availabilityStatus()
        val isUnavailableSoon = availabilityStatus == AvailabilityStatus.UnavailableSoon.instance
        val isEighteenPlus = intOrZero(content.ageRating()) > 14
        val isAvailable = availabilityStatus is AvailabilityStatus.Available || availabilityStatus is AvailabilityStatus.UnavailableSoon
        binding.continueWatchGradient.visibility =
            if (isAvailable || isUnavailableSoon) View.VISIBLE else View.GONE
        binding.continueWatchWatchingProgress.visibility = if (isAvailable) View.VISIBLE else View.GONE
        binding.continueWatchPlay.visibility = if (isAvailable) View.VISIBLE else View.GONE
        // The tint, info container and remove button are the opposite set to the gradient,
        // progress bar and play button: for any status exactly one set is visible.
        binding.continueWatchLockedTint.visibility = if (isAvailable) View.GONE else View.VISIBLE
        binding.continueWatchLockedInfoContainer.visibility = if (isAvailable) View.GONE else View.VISIBLE
        binding.continueWatchLockedRemove.visibility = if (isAvailable) View.GONE else View.VISIBLE
        binding.continueWatchTextTimeLeft.visibility =
            if (if (isAvailable) true else isUnavailableSoon) View.VISIBLE else View.GONE
        // The clock icon shows only for soon-unavailable content with isEighteenPlus true, the
        // same case in which the status text below is computed.
        binding.continueWatchIconTimeLeft.visibility =
            if (if (isUnavailableSoon) isEighteenPlus else false) View.VISIBLE else View.GONE
        // The status text is skipped for soon-unavailable content rated 14 or lower
        if (!isUnavailableSoon || isEighteenPlus) {
            // Stays empty when no branch below matches; an Available item then writes nothing,
            // while any other unmatched status sets lockedText to empty.
            var overlayText: String? = ""
            if (availabilityStatus == AvailabilityStatus.Unavailable.instance) {
                // The condition is true for every kind except Kind.episode, so episodes get the
                // episode message and all other kinds the movie message.
                overlayText = if (when (content.getKind()) {
                        Kind.episode -> false
                        else -> true
                    }
                ) binding.root.context.getString(R.string.catalog__movie_unavailable) else binding.root.context.getString(
                    R.string.catalog__episode_unavailable
                )
            } else if (availabilityStatus == AvailabilityStatus.UnavailableSoon.instance) {
                // timeLeft() serves both as the plural quantity and, formatted by
                // TimeMapper.formatAsLeft, as the inserted text.
                overlayText = getQuantityString(
                    binding.root.context,
                    R.plurals.catalog__x_left,
                    content.timeLeft(),
                    TimeMapper.formatAsLeft(resourcesProvider, content.timeLeft())
                )
            } else if (availabilityStatus == AvailabilityStatus.AvailableSoon.instance) {
                overlayText = binding.root.context.getString(
                    R.string.catalog__available_from_x,
                    content.availableFrom()
                )
            }
            if (isUnavailableSoon) {
                // Soon-unavailable items show the status in the time-left field, overwriting the
                // duration text; locked items show it in lockedText instead.
                binding.continueWatchTextTimeLeft.text = overlayText
            } else if (!isAvailable) {
                binding.lockedText.text = overlayText
            }
            if (!isAvailable) {
                // AvailableSoon gets the clock drawable; Unavailable and any other non-available
                // status get the lock.
                binding.lockedIcon.setImageDrawable(
                    getDrawable(
                        binding.root.context,
                        if (availabilityStatus == AvailabilityStatus.AvailableSoon.instance) R.drawable.ic_time else R.drawable.ic_locked
                    )
                )
            }
        }
    }
}
