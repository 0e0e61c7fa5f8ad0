package ru.valnovia.apps.viju

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The tab row delegate (FilterItemBinder, tab form) for the tabs of [fragment]; a click selects
 * the tab through the fragment's view model.
 */
internal class TabDelegatesFactory(private val fragment: TabContentFragment) {

    @Suppress("UNCHECKED_CAST")
    fun tabsAdapter(): AdapterDelegatesAdapter<StateUpdate> = AdapterDelegatesAdapter(
        FilterItemBinder(
            fragment.component.router,
            { tab -> fragment.viewModel.selectItem(tab as StateUpdate) },
            TAB_VIEW_TYPE
        ) as com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<StateUpdate>>
    )

    private companion object {
        // FilterItemBinder's view type of a tab row (PLAYABLE)
        const val TAB_VIEW_TYPE = 1
    }
}

/** Shows the tabs the view model lists (EpisodeSelectorViewModel.seasons). */
internal class TabSeasonsObserver(private val fragment: TabContentFragment) : (List<StateUpdate>) -> Unit {
    override fun invoke(tabs: List<StateUpdate>) {
        fragment.tabsAdapter.replaceItems(tabs)
    }
}

/** Redraws the one tab row whose selection changed (EpisodeSelectorViewModel.episodes). */
internal class TabEpisodesObserver(private val fragment: TabContentFragment) : (UiUpdateTab) -> Unit {
    override fun invoke(update: UiUpdateTab) {
        fragment.tabsAdapter.setItem(update.tabIndex, update.tab)
    }
}

/** The selected tab opens its list fragment (SearchTabOpener). */
typealias TabSelectionObserver = SearchTabOpener

/** Stops a running fling, so the list does not scroll on after the reset. */
object TabRecyclerBeforeReset : (RecyclerView) -> Unit {
    override fun invoke(recyclerView: RecyclerView) = recyclerView.stopScroll()
}

/** Puts the list back to its first position. */
object TabRecyclerAfterReset : (RecyclerView) -> Unit {
    override fun invoke(recyclerView: RecyclerView) = recyclerView.scrollToPosition(0)
}

/** Resets the list's scroll: [before] runs first, then [after]. */
fun RecyclerView.resetScroll(before: (RecyclerView) -> Unit, after: (RecyclerView) -> Unit) {
    before(this)
    after(this)
}

/** Fades the view in or out (animateVisibility). */
fun View.fadeVisibility(visible: Boolean) = animateVisibility(visible)

/** The adapter form of [AdapterDelegatesAdapter.clearItems]. */
internal fun <T> AdapterDelegatesAdapter<T>.clear() = clearItems()

/** [EpisodeSelectorViewModel.reload] called with the tab list's name of its flag. */
fun EpisodeSelectorViewModel.reload(ignoreOtherLoader: Boolean) = reload(isReload = ignoreOtherLoader)

/**
 * The tab row comes back while a tab's list scrolls up: the list's ScrollVisibilityListener.onShow
 * reaches the tab list screen as onAttached (TabsUpdateAction). [onStart] runs first, [onEnd] once
 * the row is shown.
 */
fun RecyclerView.onAttached(onStart: () -> Unit, onEnd: () -> Unit) {
    onStart()
    animateVisibility(true, onEnd)
}

/**
 * The tab row gives way while a tab's list scrolls on down (the hiding half of the same listener,
 * onLastItemVisible). [onStart] runs first, [onEnd] once the row is hidden.
 */
fun RecyclerView.onLastItemVisible(onStart: () -> Unit, onEnd: () -> Unit) {
    onStart()
    animateVisibility(false, onEnd)
}
