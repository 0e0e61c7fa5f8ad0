/*
 * Switches the visible tab in the host's search tab container. Each UiTab's fragment is identified
 * by the tag uiTab.toString(). That fragment is added once, through a TabItemFragmentFactory, and
 * after that is only shown or hidden, with fade animations both entering and leaving.
 */
package ru.valnovia.apps.viju

import androidx.fragment.app.Fragment

class SearchTabOpener(
    private val host: TabContentFragment,
) : (UiTab) -> Unit {

    override operator fun invoke(uiTab: UiTab) {
        val tabId = uiTab.tabId
        val fillType = uiTab.fillType
        val preloadContents = uiTab.preloadContents
        val categoryId = uiTab.categoryId
        val params = host.params
        val theme = uiTab.theme
        // If params or its isEnablePullToRefresh flag is null, pull-to-refresh is off for this
        // tab.
        val fragmentFactory = TabItemFragmentFactory(
            tabId,
            fillType,
            preloadContents,
            categoryId,
            booleanOrFalse(params?.isEnablePullToRefresh),
            theme,
        )
        preloadContents.hashCode()
        theme?.hashCode()
        // Because the tag is UiTab.toString(), two tabs with equal strings share one fragment, and
        // any change to that string leads to a new fragment being created.
        val tag = uiTab.toString()
        val firstVisibleFragment =
            host.childFragmentManager.fragments.firstOrNull { fragment: Fragment -> !fragment.isHidden }
        val nextFragment = host.childFragmentManager.findFragmentByTag(tag)
        // Nothing is committed when the first non-hidden child fragment already is the one with
        // this tag, for example when the current tab is selected again.
        if (firstVisibleFragment == null || nextFragment == null || firstVisibleFragment != nextFragment) {
            val transaction = host.childFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            // The tab's fragment is created only once and found again later by its tag.
            if (nextFragment == null) {
                val fragment = fragmentFactory.invoke() as Fragment
                fragment.applyTag(tag)
                transaction.add(R.id.search_tab_container, fragment, tag)
            }
            // The previously visible fragment is hidden only if there was one. For a newly created
            // tab nextFragment is null, so the new fragment becomes visible simply by being added.
            firstVisibleFragment?.let { transaction.hide(it) }
            nextFragment?.let { transaction.show(it) }
            transaction.commit()
        }
    }
}
