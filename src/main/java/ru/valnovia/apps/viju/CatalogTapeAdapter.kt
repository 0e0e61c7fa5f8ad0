package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.feature.mobile.catalog.databinding.CatalogFastFilterItemBinding

/**
 * The tape of fast filter chips above the catalog: one chip per chosen filter value, checked as
 * the item says. A click on a chip hands its item to [onItemClick].
 */
internal class CatalogTapeAdapter(
    private val resources: ResourcesProvider,
    @JvmField val onItemClick: (UiFastFilter) -> Unit
) : ViewBindingAdapterDelegate<UiFastFilter, CatalogFastFilterItemBinding>(
    CatalogFastFilterItemBinding::class.java,
    onItemClick
) {
    override fun onBindViewHolder(
        item: UiFastFilter,
        position: Int,
        holder: BindingViewHolder<UiFastFilter, CatalogFastFilterItemBinding>
    ) {
        with(holder.binding.chip) {
            text = item.title
            isChecked = item.isChecked
        }
    }
}
