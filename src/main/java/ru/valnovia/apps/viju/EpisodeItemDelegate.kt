/*
 * Binds one episode card in a list: it loads the preview image, falling back to the poster, and
 * fills in the title and the optional description. It then sets the overlay, the icon, the status
 * text and the touch-feedback background from the item's availability status. Clicks reach
 * onClickItem only through ClickFilter, which drops them for any status other than Available and
 * UnavailableSoon. Each status block sets visibility or content in every branch, so a reused
 * holder never keeps the previous item's look.
 */
package ru.valnovia.apps.viju

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import ru.vellanix.apps.tv1000play.middleware.catalog.databinding.EpisodeItemLayoutBinding

/**
 * enabled decides whether the item title is shown as the description. onClickItem is wrapped in
 * ClickFilter before the base class receives it, so it is only ever called through that filter.
 */
open class EpisodeItemDelegate(
    val imageLoader: ViewHolderFactory,
    private val resourcesProvider: ResourcesProvider,
    val enabled: Boolean,
    onClickItem: (ItemDetails) -> Unit
) :
    ViewBindingAdapterDelegate<ItemDetails, EpisodeItemLayoutBinding>(
        EpisodeItemLayoutBinding::class.java,
        ClickFilter(onClickItem)
    ) {

    /**
     * Forwards a click only for Available or UnavailableSoon; clicks on AvailableSoon, Unavailable
     * or any other status are dropped.
     */
    private class ClickFilter(private val callback: (ItemDetails) -> Unit) :
        (ItemDetails) -> Unit {
        override fun invoke(item: ItemDetails) {
            // Ignore click on unavailable items
            val availabilityStatus = item.getAvailabilityStatus()
            if (availabilityStatus == AvailabilityStatus.Available
                || availabilityStatus == AvailabilityStatus.UnavailableSoon
            ) {
                callback.invoke(item)
            }
        }
    }

    override fun onBindViewHolder(item: ItemDetails, position: Int, holder: BindingViewHolder<ItemDetails, EpisodeItemLayoutBinding>) {
        val binding = holder.binding as EpisodeItemLayoutBinding
        val imageView = binding.imageEpisodeItem
        // Clips the loaded image to the view's outline, so it follows the shape of the view's
        // background.
        imageView.clipToOutline = true
        imageLoader.loadImage(
            imageView,
            item.previewUrl.ifEmpty { item.poster.truncateTo200Chars() },
            requestListener = PlaceholderImageLoader(imageView)
        )

        // The two format arguments are item.width and item.height, each converted to a string.
        binding.episodeTitleItem.text =
            binding.episodeTitleItem.resources.getString(
                R.string.card_movie__season_comma_episode,
                item.width.toString(),
                item.height.toString()
            )

        // When enabled is false, the description is cleared, and setDescription then makes it
        // INVISIBLE.
        if (enabled) {
            binding.episodeDescriptionItem.setDescription(item.title)
        } else {
            binding.episodeDescriptionItem.setDescription("")
        }

        val overlayView = binding.episodeAvailabilityOverlay
        val availabilityStatus = item.getAvailabilityStatus()
        overlayView.clipToOutline = true
        // UnavailableSoon gets a light mainColor tint at alpha 0.4, AvailableSoon and Unavailable
        // get a heavier disabledColor tint at alpha 0.8, and any other status hides the overlay.
        when (availabilityStatus) {
            AvailabilityStatus.UnavailableSoon -> {
                overlayView.setImageDrawable(
                    k8.b(
                        overlayView.context,
                        R.drawable.rect_background_corner_24dp
                    )
                )
                overlayView.imageTintList = ColorStateList.valueOf(
                    overlayView.context.getColorInt(
                        R.attr.mainColor
                    )
                )
                overlayView.alpha = 0.4f
                overlayView.visibility = View.VISIBLE
            }
            AvailabilityStatus.AvailableSoon, AvailabilityStatus.Unavailable -> {
                overlayView.setImageDrawable(
                    k8.b(
                        overlayView.context,
                        R.drawable.rect_background_corner_24dp
                    )
                )
                overlayView.imageTintList = ColorStateList.valueOf(
                    overlayView.context.getColorInt(
                        R.attr.disabledColor
                    )
                )
                overlayView.alpha = 0.8f
                overlayView.visibility = View.VISIBLE
            }
            else -> {
                overlayView.visibility = View.GONE
            }
        }


        val iconView = binding.episodeAvailabilityIcon
        // Shows the info icon for UnavailableSoon, the time icon for AvailableSoon and the lock
        // icon for Unavailable; any other status hides the icon.
        when (item.getAvailabilityStatus()) {
            AvailabilityStatus.UnavailableSoon -> {
                iconView.setImageDrawable(
                    getDrawable(iconView.context, R.drawable.ic_info)
                )
                iconView.visibility = View.VISIBLE
            }

            AvailabilityStatus.AvailableSoon -> {
                iconView.setImageDrawable(
                    getDrawable(iconView.context, R.drawable.ic_time)
                )
                iconView.visibility = View.VISIBLE
            }

            AvailabilityStatus.Unavailable -> {
                iconView.setImageDrawable(
                    getDrawable(iconView.context, R.drawable.ic_locked)
                )
                iconView.visibility = View.VISIBLE
            }

            else -> {
                iconView.visibility = View.GONE
            }
        }

        val textView = binding.episodeAvailabilityText
        textView.text = when (item.getAvailabilityStatus()) {
            AvailabilityStatus.UnavailableSoon -> {
                // item.maxAge is used both as the plural quantity and as the day count passed to
                // leftDays, so a value of 3 picks the plural form for 3.
                textView.context.getQuantityString2(
                    R.plurals.catalog__x_left_new_line,
                    item.maxAge,
                    TimeMapper.DaysLeft.leftDays(resourcesProvider, item.maxAge)
                )
            }

            AvailabilityStatus.AvailableSoon -> {
                textView.context.getString(
                    R.string.catalog__available_from_x,
                    ProgramContent.dateFormatter.format(item)
                )
            }

            AvailabilityStatus.Unavailable -> {
                textView.context.getString(
                    R.string.catalog__episode_unavailable
                )
            }

            else -> ""
        }

        val view = binding.root
        val backgroundStatus = item.getAvailabilityStatus()
        // Only AvailableSoon and Unavailable items lose the touch-feedback background; every other
        // status gets the theme's selectableItemBackground.
        view.background = if (backgroundStatus == AvailabilityStatus.AvailableSoon
            || backgroundStatus == AvailabilityStatus.Unavailable
        ) {
            null
        } else {
            // resolveAttribute is called with resolveRefs set to true, so it follows references
            // and resourceId names the actual drawable.
            val typedValue = TypedValue()
            view.context.theme.resolveAttribute(
                R.attr.selectableItemBackground,
                typedValue,
                true
            )
            getDrawable(view.context, typedValue.resourceId)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the description's space, so cards lay out the same with or
     * without text.
     */
    fun TextView.setDescription(description: String) {
        text = description
        visibility = if (description.isNotEmpty()) View.VISIBLE else View.INVISIBLE
    }
}
