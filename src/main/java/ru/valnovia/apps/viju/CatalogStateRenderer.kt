/*
 * Renders a UiState onto the catalog fragment's views by fading the main content, the list, the
 * empty text and the error container in or out, and by toggling the shimmer. Each catalog state
 * sets all four views explicitly, so the result does not depend on the previous state. States
 * outside the four catalog ones leave the screen untouched.
 */
package ru.valnovia.apps.viju

internal class CatalogStateRenderer(private val fragment: CatalogFragment) : (UiState) -> Unit {

    override fun invoke(state: UiState) {
        with(fragment) {
            when (state) {
                is UiState.LoadingState -> {
                    binding.apply {
                        mainContent.animateVisibility(false)
                        recyclerView.animateVisibility(false)
                        emptyText.animateVisibility(false)
                        errorContainer.animateVisibility(false)
                    }
                    // The shimmer is shown only while loading; every other catalog state turns it
                    // off.
                    updateShimmer(true)
                }
                is UiState.ContentState -> {
                    binding.apply {
                        mainContent.animateVisibility(true)
                        recyclerView.animateVisibility(true)
                        emptyText.animateVisibility(false)
                        errorContainer.animateVisibility(false)
                    }
                    updateShimmer(false)
                }
                is UiState.EmptyState -> {
                    // The empty state keeps the main content visible but swaps the list for the
                    // empty text.
                    binding.apply {
                        mainContent.animateVisibility(true)
                        recyclerView.animateVisibility(false)
                        emptyText.animateVisibility(true)
                        errorContainer.animateVisibility(false)
                    }
                    updateShimmer(false)
                }
                is UiState.ErrorState -> {
                    // Errors hide the main content entirely, leaving only the error container.
                    binding.apply {
                        mainContent.animateVisibility(false)
                        recyclerView.animateVisibility(false)
                        emptyText.animateVisibility(false)
                        errorContainer.animateVisibility(true)
                    }
                    updateShimmer(false)
                }
                // Other states (playback) are not catalog states: nothing changes.
                else -> Unit
            }
        }
    }
}
