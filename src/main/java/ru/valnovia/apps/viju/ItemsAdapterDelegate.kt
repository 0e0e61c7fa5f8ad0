/*
 * Handles list positions holding a ContentListItem and shows its inner items through a
 * ContentItemsAdapter that reports clicks to onClick.
 */
package ru.valnovia.apps.viju

class ItemsAdapterDelegate(
    private val imageLoader: ViewHolderFactory,
    private val onClick: (UiContent2) -> Unit
) : BindingListAdapter<ParcelableItem, UiContent2>() {
    override fun isForViewType(list: List<ParcelableItem>, pos: Int) = list[pos] is ContentListItem
    override fun getItemsSource() = ContentItemsAdapter(imageLoader, onClick)
    /**
     * requireNotNull throws IllegalArgumentException if the item is not a ContentListItem.
     */
    override fun extractInnerItems(item: ParcelableItem) = requireNotNull(item as? ContentListItem).items
}
