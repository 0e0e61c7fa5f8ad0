/*
 * Maps each ResultState onto the card movie screen's views: the app bar, the collapsing, main and
 * error containers, the share button and the shimmer. Loading, Empty and the non-snackbar Error
 * path each set every one of these views, so the result does not depend on the previous state. The
 * fatal-error snackbar path is the one exception, because it leaves the layout untouched.
 */
package ru.valnovia.apps.viju

import android.view.View

internal class CardMovieStateObserver(private val fragment: CardMovieFragment) : Function1<ResultState, Unit> {
    override fun invoke(it: ResultState) {
        val binding = fragment.binding

        when (it) {
            ResultState.Loading -> {
                // Disables the app bar and hides every content view, so only the shimmer remains
                // visible while loading.
                binding.appBarLayout.setEnabled(false)
                binding.collapsingContainer.show(false)
                binding.mainContainer.show(false)
                binding.errorContainer.show(false)
                binding.buttonShareContent.show(false)
                fragment.setShimmerVisible(true)
            }

            ResultState.Empty -> {
                // Empty is the state in which content is displayed: every view except the error
                // container becomes visible, and the shimmer stops.
                binding.appBarLayout.setEnabled(true)
                binding.collapsingContainer.show(true)
                binding.mainContainer.show(true)
                binding.errorContainer.show(false)
                binding.buttonShareContent.show(true)
                fragment.setShimmerVisible(false)
            }

            is ResultState.Error -> {
                // A fatal error over shown content only shows a snackbar and leaves the current layout as it is.
                if (it.isFatal && binding.mainContainer.visibility == View.VISIBLE) {
                    // The snackbar is attached to the fragment's root view, and requireView throws
                    // if the fragment has no view at this point.
                    fragment.requireView().showSnackbarDefault(it.message)
                } else {
                    // Any other error replaces the content with the error container.
                    binding.appBarLayout.setEnabled(false)
                    binding.collapsingContainer.show(false)
                    binding.mainContainer.show(false)
                    binding.errorContainer.show(true)
                    binding.buttonShareContent.show(false)
                    fragment.setShimmerVisible(false)
                }
            }
        }
    }
}
