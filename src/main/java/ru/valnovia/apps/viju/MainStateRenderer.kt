/*
 * Maps each MainScreenState to the visibility of the main screen's views and the loading shimmer.
 * Every branch sets all four views and the shimmer, so the result depends only on the current
 * state and never on the previous one.
 */
package ru.valnovia.apps.viju

class MainStateRenderer(private val fragment: MainFragment) : Function1<MainScreenState, Unit> {
    override fun invoke(state: MainScreenState) {
        val binding = fragment.getBinding()
        when (state) {
            is MainScreenState.Loading -> {
                // Loading hides the container, list, empty text and error, leaving only the
                // shimmer visible.
                binding.contentMain.animateVisibility(false)
                binding.mainRecyclerView.animateVisibility(false)
                binding.mainEmptyText.animateVisibility(false)
                binding.mainErrorContainer.animateVisibility(false)
                fragment.setShimmerVisible(true)
            }
            is MainScreenState.Content -> {
                // Content shows the container and the list and hides the empty text, the error and
                // the shimmer.
                binding.contentMain.animateVisibility(true)
                binding.mainRecyclerView.animateVisibility(true)
                binding.mainEmptyText.animateVisibility(false)
                binding.mainErrorContainer.animateVisibility(false)
                fragment.setShimmerVisible(false)
            }
            is MainScreenState.Empty -> {
                // Empty keeps the container but swaps the list for the empty text.
                binding.contentMain.animateVisibility(true)
                binding.mainRecyclerView.animateVisibility(false)
                binding.mainEmptyText.animateVisibility(true)
                binding.mainErrorContainer.animateVisibility(false)
                fragment.setShimmerVisible(false)
            }
            is MainScreenState.Error -> {
                // Error hides the container, list and empty text and shows only the error
                // container.
                binding.contentMain.animateVisibility(false)
                binding.mainRecyclerView.animateVisibility(false)
                binding.mainEmptyText.animateVisibility(false)
                binding.mainErrorContainer.animateVisibility(true)
                fragment.setShimmerVisible(false)
            }
        }
    }
}
