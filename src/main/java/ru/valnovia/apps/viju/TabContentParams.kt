package ru.valnovia.apps.viju

/**
 * The page size of the tab's content, the number of items one page request asks for.
 */
val TabContentItemViewModel.Params.pageSize: Int get() = perPage
