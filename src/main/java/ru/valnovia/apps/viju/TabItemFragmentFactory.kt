/*
 * Builds a TabItemFragment from fixed values. The scalars and additionParams go into the arguments
 * bundle under the fragment's keys, while preloadContents are copied straight into the fragment's
 * list and never pass through the bundle.
 */
package ru.valnovia.apps.viju

import androidx.core.os.bundleOf
import kotlin.jvm.functions.Function0

/**
 * Создает фрагмент с табом по аргументам
 */
internal class TabItemFragmentFactory(
    val firstPage: Int,
    val perPage: Int,
    val preloadContents: List<UiCatalogItem>,
    val emptyLayoutId: Int?,
    val isPullToRefreshEnabled: Boolean,
    val additionParams: ItemKey?
) : Function0<TabItemFragment> {

    override fun invoke() = TabItemFragment().apply {
        // A null emptyLayoutId is stored as null, and getInt reads it back as 0, so onCreateView
        // inflates no empty layout.
        arguments = bundleOf(
            TabItemFragment.FIRST_PAGE_ARGUMENT_KEY to firstPage,
            TabItemFragment.PER_PAGE_ARGUMENT_KEY to perPage,
            TabItemFragment.EMPTY_LAYOUT_ID_ARGUMENT_KEY to emptyLayoutId,
            TabItemFragment.ADDITION_PARAMS_ARGUMENT_KEY to additionParams,
            TabItemFragment.IS_ENABLE_PULL_TO_REFRESH_ARGUMENT_KEY to isPullToRefreshEnabled,
        )
        this.preloadContents.clear()
        this.preloadContents.addAll(this@TabItemFragmentFactory.preloadContents)
    }
}
