/*
 * Maps playlist loading states onto the fragment. Loading hides the list and the error view and
 * shows the shimmer. Content shows only the list. Any Error shows only the error container. Any
 * other state changes nothing.
 */
package ru.valnovia.apps.viju

class PlaylistStateObserver(private val viewModel: PlaylistPageFragment) : (NoMoreState) -> Unit {
    override fun invoke(state: NoMoreState) {
        val binding = viewModel.binding
        if (state == NoMoreState.Loading) {
            binding.run {
                recyclerView.animateVisibility(false)
                errorContainer.animateVisibility(false)
            }
            viewModel.setShimmerVisible(true)
        } else if (state == NoMoreState.Content) {
            binding.run {
                recyclerView.animateVisibility(true)
                errorContainer.animateVisibility(false)
            }
            viewModel.setShimmerVisible(false)
        } else if (state is NoMoreState.Error) {
            binding.run {
                recyclerView.animateVisibility(false)
                errorContainer.animateVisibility(true)
            }
            viewModel.setShimmerVisible(false)
        }
    }
}
