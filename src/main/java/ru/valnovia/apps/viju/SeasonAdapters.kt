package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.feature.mobile.season.databinding.SeasonFilterItemBinding

/*
 * The list pieces of the season screen (and the card's episode row), under the names they use.
 */

/**
 * An adapter over [delegates] whose list is replaced by submitList (the screens' form of
 * AdapterDelegatesAdapter).
 */
internal fun <T> ListAdapter(vararg delegates: ViewBindingAdapterDelegate<T, *>): AdapterDelegatesAdapter<T> =
    AdapterDelegatesAdapter(*delegates)

/**
 * The episode row (EpisodeItemDelegate); [isParentalControlEnabled] is its description flag, and
 * clicks on episodes that cannot be watched are dropped there.
 */
fun EpisodeDelegate(
    imageLoader: ViewHolderFactory,
    resourcesProvider: ResourcesProvider,
    isParentalControlEnabled: Boolean,
    onEpisodeClicked: (ItemDetails) -> Unit,
): EpisodeItemDelegate = EpisodeItemDelegate(imageLoader, resourcesProvider, isParentalControlEnabled, onEpisodeClicked)

/**
 * The season chips: each shows its season's title, checked for the selected season; a tap hands
 * the season to [onClick]. [itemMargin] (px), when not 0, is set as the chip's start and end
 * margins.
 */
class FilterAdapter(
    private val resourcesProvider: ResourcesProvider,
    onClick: (SeasonViewModel.Filter) -> Unit,
    private val itemMargin: Int,
) : ViewBindingAdapterDelegate<SeasonViewModel.Filter, SeasonFilterItemBinding>(
    SeasonFilterItemBinding::class.java,
    onClick
) {

    override fun onBindViewHolder(
        item: SeasonViewModel.Filter,
        position: Int,
        holder: BindingViewHolder<SeasonViewModel.Filter, SeasonFilterItemBinding>
    ) {
        val chip = holder.binding.chip
        chip.text = item.title
        chip.isCheckable = true
        chip.isChecked = item.isSelected
        if (itemMargin != 0) {
            (chip.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.let {
                it.marginStart = itemMargin
                it.marginEnd = itemMargin
            }
        }
    }
}

/** Adds a list whose element type is not checked (ListAdapterUpdater); see [AdapterDelegatesAdapter.addItems]. */
@Suppress("UNCHECKED_CAST")
internal fun <T> AdapterDelegatesAdapter<T>.addItems(data: List<*>, clearPrevious: Boolean) = addItems(data as List<T>, clearPrevious)
