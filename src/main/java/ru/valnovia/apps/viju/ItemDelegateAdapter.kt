/*
 * A delegate based on view bindings, where type picks both the layout and the binding logic. Type
 * 0 uses the catalog title layout and only matches UiCatalogTitle items. Type 1 uses the
 * onboarding layout. Any other value falls back to the title layout. Every non-zero type matches
 * every item and binds it as UiOnboarding.
 */
package ru.valnovia.apps.viju

import androidx.recyclerview.widget.RecyclerView
import ru.vellanix.apps.tv1000play.feature.mobile.catalog.databinding.CatalogTitleItemLayoutBinding
import ru.vellanix.apps.tv1000play.feature.mobile.onboarding.databinding.OnboardingItemLayoutBinding
import ru.valnovia.apps.viju.ItemLayoutAdapter.BaseListHolder
import ru.valnovia.apps.viju.ItemLayoutAdapter as BaseBindingAdapter

class ItemDelegateAdapter(private val type: Int) : BaseBindingAdapter<Any>(when(type) {
    0 -> CatalogTitleItemLayoutBinding::class.java
    1 -> OnboardingItemLayoutBinding::class.java
    else -> CatalogTitleItemLayoutBinding::class.java
}, DefaultBindingFactory) {

    override fun isForItem(items: List<Any>, position: Int) = when(type) {
        0 -> items[position] is UiCatalogTitle
        else -> {true}
    }

    override fun bindViewHolder(item: Any, position: Int, holder: RecyclerView.ViewHolder) {
        when(type) {
            0 -> {
                // An item that is not a UiCatalogItem throws ClassCastException here. A
                // UiCatalogItem that is not a UiCatalogTitle makes requireNotNull throw
                // IllegalArgumentException.
                val catalogItem = item as UiCatalogItem
                val listHolder = holder as BaseListHolder
                val title = requireNotNull(catalogItem as? UiCatalogTitle)
                listHolder.binding<CatalogTitleItemLayoutBinding>().titleText.text = title.title
            }

            else -> {
                // Every non-zero type casts the item to UiOnboarding, so any other item throws
                // ClassCastException.
                val onboarding = item as UiOnboarding
                (holder as BaseListHolder).binding<OnboardingItemLayoutBinding>().textView.text = onboarding.header
            }
        }
    }

}
