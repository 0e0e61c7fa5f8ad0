package ru.valnovia.apps.viju

/**
 * The tab's paging as LoadMoreAction reads it: while a page loads no other is asked for, until it
 * arrived (AppendItemsAction) or failed (PlaybackErrorHandler).
 */
fun TabContentItemViewModel.setLoadingMore(loading: Boolean) {
    hasMore = !loading
}

/** Loads the page the cursor is at. */
fun TabContentItemViewModel.loadItems() = loadContents(page)

/**
 * Every item is loaded once rows were shown without a loading row after them (the last page
 * came back short of a full page).
 */
val TabContentItemViewModel.allItemsLoaded: Boolean
    get() = loadedPageCount > 0 && currentLoader == null

/** The paging cursor: the next page to load. */
var TabContentItemViewModel.page: Int
    get() = nextPage
    set(value) {
        nextPage = value
    }
