package ru.valnovia.apps.viju

import android.os.Parcelable
import androidx.annotation.LayoutRes
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One tab of a tab list screen (TabContentFragment): its title, the first page and page size its
 * list starts from, the items already loaded for that first page, the layout shown when the list
 * is empty and the key the tab's pages are requested with. Saved with the fragment state.
 */
@Parcelize
class StateUpdate(
    val title: String,
    val page: Int,
    val size: Int,
    val items: List<ParcelableModel>,
    @LayoutRes val emptyStateRes: Int?,
    val key: ItemKey?,
    var isSelected: Boolean = false,
    val id: String = "$title:${key?.toString()}",
) : Parcelable {

    /** Form used by the search data source: the items first, the title last. */
    constructor(
        objects: List<ParcelableModel>,
        page: Int,
        pageSize: Int,
        category: ItemKey?,
        header: String,
    ) : this(title = header, page = page, size = pageSize, items = objects, emptyStateRes = null, key = category)

    /** Form used when the tab list is saved: the tab keeps its id and selection. */
    constructor(
        title: String,
        id: String,
        position: Int,
        preloadContent: List<ParcelableModel>,
        offset: Int,
        itemKey: ItemKey?,
        isSelected: Boolean,
    ) : this(title, position, offset, preloadContent, null, itemKey, isSelected, id)

    @IgnoredOnParcel
    val position: Int get() = page

    @IgnoredOnParcel
    val offset: Int get() = size

    @IgnoredOnParcel
    val itemKey: ItemKey? get() = key

    @IgnoredOnParcel
    val preloadContent: List<ParcelableModel> get() = items

    /** The items of the tab (a folder tab has children). */
    @IgnoredOnParcel
    val children: List<ParcelableModel> get() = items

    @IgnoredOnParcel
    val isActive: Boolean get() = isSelected

    // Names read when a tab's list fragment is built (TabItemFragmentFactory).
    @IgnoredOnParcel
    val tabId: Int get() = page

    @IgnoredOnParcel
    val fillType: Int get() = size

    @IgnoredOnParcel
    val preloadContents: List<ParcelableModel> get() = items

    @IgnoredOnParcel
    val categoryId: Int? get() = emptyStateRes

    @IgnoredOnParcel
    val theme: ItemKey? get() = key

    override fun toString(): String =
        "UiTab(title=$title, page=$page, size=$size, emptyStateRes=$emptyStateRes, key=$key, isSelected=$isSelected)"
}

/** The tab a tab list opens (SearchTabOpener). */
typealias UiTab = StateUpdate
