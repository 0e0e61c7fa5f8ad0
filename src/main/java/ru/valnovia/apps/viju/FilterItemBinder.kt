/*
 * Binds RecyclerView rows for one of two list kinds, fixed per adapter by viewType: 0 inflates
 * SeasonFilterItemBinding and draws season chips, and 1 inflates TabContentItemLayoutBinding and
 * draws tab labels. The superclass receives the binding class and the init callback. It calls
 * bindItem for each row, and bindItem dispatches on the same viewType, so the holder's binding is
 * cast to the class that was inflated.
 */
package ru.valnovia.apps.viju

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import ru.vellanix.apps.tv1000play.feature.mobile.season.databinding.SeasonFilterItemBinding
import ru.vellanix.apps.tv1000play.middleware.tabcontent.databinding.TabContentItemLayoutBinding
import ru.valnovia.apps.viju.ItemBindingAdapter.BaseListHolder
import ru.valnovia.apps.viju.ItemBindingAdapter as BaseBindingAdapter

class FilterItemBinder(
    private val resourcesProvider: ResourcesProvider,
    init: ((Any) -> Unit)?,
    private val viewType: Int
) :
    BaseBindingAdapter<ViewBinding>(
        if (viewType != PLAYABLE) SeasonFilterItemBinding::class.java else TabContentItemLayoutBinding::class.java,
        init
    ) {

    override fun bindItem(item: Any, position: Int, holder: RecyclerView.ViewHolder) {
        when (viewType) {
            SEASON_FILTER -> bindItem(item, holder)
            else -> bindTab(item, holder)
        }
    }

    private fun bindItem(item: Any, holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
        // Selected chips get backgroundColor with no stroke, and unselected ones get
        // lightPinkColor with a 2dp border, so the border marks the seasons that are not chosen.
        val selection = item as SeasonSelectionUi
        val binding = (holder as BaseListHolder<SeasonFilterItemBinding>).binding
        val chip = binding.chip
        // A season numbered 3 formats season__season_number with the string argument "3".
        chip.text = chip.resources.getString(R.string.season__season_number, selection.season.number.toString())
        val color = if (selection.isSelected) R.attr.backgroundColor else R.attr.lightPinkColor
        val borderSize = if (selection.isSelected) 0f else 2.dp.toFloat()
        chip.chipBackgroundColor = resourcesProvider.getColorStateListByAttr(color)
        chip.chipStrokeWidth = borderSize
    }

    private fun bindTab(item: Any, holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
        val update = item as StateUpdate
        val binding = (holder as BaseListHolder<TabContentItemLayoutBinding>).binding
        binding.textView.text = update.title
        // Active and inactive tabs swap the same two colors: an active tab has a mainColor tint
        // with lightPinkColor text, and an inactive tab has the reverse.
        binding.textView.backgroundTintList =
            resourcesProvider.getColorStateListByAttr(if (update.isActive) R.attr.mainColor else R.attr.lightPinkColor)
        binding.textView.setTextColor(
            resourcesProvider.getColorByAttr(
                if (!update.isActive) R.attr.mainColor else R.attr.lightPinkColor
            )
        )
    }

    companion object {
        private const val SEASON_FILTER = 0
        private const val PLAYABLE = 1
    }
}
