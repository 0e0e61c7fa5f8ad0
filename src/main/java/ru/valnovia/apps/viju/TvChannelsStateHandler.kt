/*
 * Renders a ScreenState on the channels screen by animating four views and the loading indicator.
 * Every branch sets all four views and the indicator, so the result depends only on the new state,
 * not the previous one. The argument is the fragment itself. Its binding is read on every call, so
 * the view must exist when a state arrives.
 */
package ru.valnovia.apps.viju

class TvChannelsStateHandler(
    private val viewModel: TvChannelsFragment,
) : Function1<ScreenState, Unit> {

    override fun invoke(state: ScreenState) {
        val binding = viewModel.binding
        when (state) {
            is ScreenState.Loading -> {
                ViewAnimationUtils.animateVisibility(binding.contentTvChannels, false)
                ViewAnimationUtils.animateVisibility(binding.tvChannelsRecyclerView, false)
                ViewAnimationUtils.animateVisibility(binding.tvChannelsEmptyText, false)
                ViewAnimationUtils.animateVisibility(binding.tvChannelsErrorContainer, false)
                viewModel.setLoadingVisible(true)
            }
            is ScreenState.Content -> {
                ViewAnimationUtils.animateVisibility(binding.contentTvChannels, true)
                ViewAnimationUtils.animateVisibility(binding.tvChannelsRecyclerView, true)
                ViewAnimationUtils.animateVisibility(binding.tvChannelsEmptyText, false)
                ViewAnimationUtils.animateVisibility(binding.tvChannelsErrorContainer, false)
                viewModel.setLoadingVisible(false)
            }
            is ScreenState.Empty -> {
                ViewAnimationUtils.animateVisibility(binding.contentTvChannels, true)
                ViewAnimationUtils.animateVisibility(binding.tvChannelsRecyclerView, false)
                ViewAnimationUtils.animateVisibility(binding.tvChannelsEmptyText, true)
                ViewAnimationUtils.animateVisibility(binding.tvChannelsErrorContainer, false)
                viewModel.setLoadingVisible(false)
            }
            is ScreenState.Error -> {
                ViewAnimationUtils.animateVisibility(binding.contentTvChannels, false)
                ViewAnimationUtils.animateVisibility(binding.tvChannelsRecyclerView, false)
                ViewAnimationUtils.animateVisibility(binding.tvChannelsEmptyText, false)
                ViewAnimationUtils.animateVisibility(binding.tvChannelsErrorContainer, true)
                viewModel.setLoadingVisible(false)
            }
        }
    }
}
