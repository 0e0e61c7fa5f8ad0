/*
 * Callback that forwards each UiTvChannel it receives to the view model's tvChannelAction.
 */
package ru.valnovia.apps.viju

private class TvChannelActionFunction(
    private val viewModel: TvChannelsViewModel
) : (UiTvChannel) -> Unit {

    override fun invoke(channel: UiTvChannel) {
        viewModel.tvChannelAction(channel)
    }
}
