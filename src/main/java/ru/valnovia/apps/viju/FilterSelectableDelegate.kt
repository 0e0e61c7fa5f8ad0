/*
 * Adapter delegate that renders UiSelectableFilter items in a list of UiFilter. It shows the
 * filter name and the selected-values text. Clicks go through a wrapper that casts the clicked
 * item back to UiSelectableFilter before calling the supplied listener.
 */
package ru.valnovia.apps.viju

import androidx.recyclerview.widget.RecyclerView
import ru.vellanix.apps.tv1000play.feature.mobile.catalog.filter.databinding.CatalogFilterSelectableFilterItemBinding

class FilterSelectableDelegate(
    private val resources: ResourcesProvider,
    clickListener: (UiSelectableFilter) -> Unit
) : ViewBindingAdapterDelegate<UiFilter, CatalogFilterSelectableFilterItemBinding>(
    CatalogFilterSelectableFilterItemBinding::class.java,
    ClickCallbackWrapper(clickListener)
) {

    /**
     * The cast throws ClassCastException if the base delegate ever passes an item that is not a
     * UiSelectableFilter.
     */
    class ClickCallbackWrapper(
        private val callback: (UiSelectableFilter) -> Unit
    ) : (Any) -> Unit {
        override fun invoke(item: Any) {
            callback(item as UiSelectableFilter)
        }
    }

    /**
     * Only positions holding a UiSelectableFilter are claimed, so other filter types fall through
     * to other delegates.
     */
    override fun isForViewType(items: List<UiFilter>, position: Int): Boolean =
        items[position] is UiSelectableFilter

    override fun bindViewHolder(item: UiFilter, position: Int, holder: BindingViewHolder<UiFilter, CatalogFilterSelectableFilterItemBinding>) {
        // Binding a non-selectable item is treated as a programming error and throws
        // IllegalArgumentException.
        val selectableFilter: UiSelectableFilter = item as? UiSelectableFilter
            ?: throw IllegalArgumentException("Required value was null.")

        with(holder as ViewBindingAdapterDelegate.BindingViewHolder<*, CatalogFilterSelectableFilterItemBinding>) {
            with(selectableFilter) {
                binding.filterItemName.text = selectableFilter.name
                // A null or empty selection text falls back to the "choose" string; for example,
                // "" shows the fallback and "Drama" shows Drama.
                binding.filterSelectedItemsText.text =
                    selectedFiltersText?.takeIf(String::isNotEmpty)
                        ?: resources.getString(R.string.filter__choose_text)
            }
        }
    }
}
