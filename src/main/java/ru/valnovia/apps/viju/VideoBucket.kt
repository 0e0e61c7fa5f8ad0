package ru.valnovia.apps.viju

/**
 * A scrollable view that ScrollableVideoHelper watches (RecyclerView, ViewPager2, NestedScrollView),
 * declared as [ViewPresenter].
 */
typealias VideoBucket = ViewPresenter
