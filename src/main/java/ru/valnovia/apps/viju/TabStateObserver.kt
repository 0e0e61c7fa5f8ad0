/*
 * Applies a UI state to the tab content fragment by choosing which of its parts is visible: the
 * search tab container with the tab list, the empty container, the error container, or the
 * shimmer. Every branch sets each of these explicitly, so no visibility carries over from the
 * previous state. Idle also tears content down: it clears the tabs adapter, removes all child
 * fragments and resets the tab list's scroll.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.UiState3 as UiState

internal class TabStateObserver(
        private val owner: TabContentFragment
) : Function1<UiState, Unit> {
    override fun invoke(state: UiState) {
        owner.binding.apply {
            when (state) {
                // Idle hides everything, including the shimmer, and discards loaded tabs so that a
                // later state starts from nothing.
                UiState.Idle -> {
                    searchTabContainer.setVisible(visible = false)
                    tabRecycler.setVisible(visible = false)

                    owner.tabsAdapter.clear()

                    emptyContainer.setVisible(visible = false)
                    errorContainer.setVisible(visible = false)

                    owner.childFragmentManager.removeAllFragments()

                    owner.binding.tabRecycler.resetScroll(TabRecyclerBeforeReset, TabRecyclerAfterReset)
                    owner.setShimmerVisible(visible = false)
                }

                // Initial shows the search tab container and the tab list, with no placeholder.
                UiState.Initial -> {
                    searchTabContainer.setVisible(visible = true)
                    tabRecycler.setVisible(visible = true)

                    emptyContainer.setVisible(visible = false)
                    errorContainer.setVisible(visible = false)

                    owner.setShimmerVisible(visible = false)
                }

                // Loading hides the content and shows only the shimmer.
                UiState.Loading -> {
                    searchTabContainer.setVisible(visible = false)
                    tabRecycler.setVisible(visible = false)

                    emptyContainer.setVisible(visible = false)
                    errorContainer.setVisible(visible = false)

                    owner.setShimmerVisible(visible = true)
                }

                // Empty shows only the empty container.
                UiState.Empty -> {
                    searchTabContainer.setVisible(visible = false)
                    tabRecycler.setVisible(visible = false)

                    emptyContainer.setVisible(visible = true)
                    errorContainer.setVisible(visible = false)

                    owner.setShimmerVisible(visible = false)
                }

                // Retry shows only the error container.
                UiState.Retry -> {
                    searchTabContainer.setVisible(visible = false)
                    tabRecycler.setVisible(visible = false)

                    emptyContainer.setVisible(visible = false)
                    errorContainer.setVisible(visible = true)

                    owner.setShimmerVisible(visible = false)
                }
            }
        }
    }
}
