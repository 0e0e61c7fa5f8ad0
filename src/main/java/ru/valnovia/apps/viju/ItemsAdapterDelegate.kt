package ru.valnovia.apps.viju

class ItemsAdapterDelegate(
    private val imageLoader: ViewHolderFactory,
    private val onClick: (UiContent2) -> Unit
) : BindingListAdapter() {
    /**
     * Handles only positions holding a ContentListItem.
     */
    override fun isForViewType(list: List<*>, pos: Int) = list[pos] is ContentListItem
    override fun createAdapter() = ContentItemsAdapter(imageLoader, onClick)
    /**
     * Throws IllegalArgumentException when the item is not a ContentListItem.
     */
    override fun getItems(item: ParcelableItem) = requireNotNull(item as? ContentListItem).items
}
