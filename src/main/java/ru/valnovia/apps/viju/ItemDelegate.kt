package ru.valnovia.apps.viju

/**
 * Adapts one kind of belt item for a list adapter, chosen by viewType: 0 handles UiMainBelt and
 * its genres through GenreAdapter, and any other value handles UiItemBelt and its items through
 * ItemDelegateAdapter. isForViewType, getItemsSource and extractInnerItems must all agree on that
 * choice.
 */
class ItemDelegate(
    private val imageLoader: ViewHolderFactory,
    private val resourcesProvider: ResourcesProvider,
    private val onClick: (GenreItem) -> Unit,
    private val viewType: Int
) : BindingListAdapter<ParcelableItem, ParcelableItem>() {

    override fun isForViewType(
        items: List<ParcelableItem>,
        position: Int
    ): Boolean {
        return when (viewType) {
            0 -> items[position] is UiMainBelt
            else -> items[position] is UiItemBelt
        }
    }

    override fun getItemsSource(): AdapterItemDelegate<List<ParcelableItem>> {
        return when (viewType) {
            0 ->  GenreAdapter(
                imageLoader = imageLoader,
                resourcesProvider = resourcesProvider,
                onClick = onClick
            )
            else -> ItemDelegateAdapter(
                imageLoader = imageLoader,
                resourcesProvider = resourcesProvider,
                onClick = onClick
            )
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException if the item is not the belt type that matches
     * viewType. This holds only when isForViewType has already accepted the item.
     */
    override fun extractInnerItems(item: ParcelableItem): List<ParcelableItem> {
        return when (viewType) {
            0 -> requireNotNull(item as? UiMainBelt).genres
            else -> requireNotNull(item as? UiItemBelt).items
        }
    }
}
