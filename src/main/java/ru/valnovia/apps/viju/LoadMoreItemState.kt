package ru.valnovia.apps.viju

/**
 * Whether the "load more" row shows its progress, under the name the main page uses.
 */
val UiLoadMoreItem.isLoading: Boolean
    get() = isProgress
