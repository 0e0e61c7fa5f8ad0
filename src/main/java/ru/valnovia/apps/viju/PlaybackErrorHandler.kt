/*
 * Error callback for tab content loading. It sends the throwable's localized message, or an empty
 * string when that is null, to the error channel. With no current loader it sets loading flags;
 * otherwise it emits the loaded page with false. Finally it clears hasMore.
 */
package ru.valnovia.apps.viju

class PlaybackErrorHandler(private val viewModel: TabContentItemViewModel) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.errorChannel.sendMessage(
            scopeOf(viewModel),
            p1.localizedMessage.orEmpty()
        )
        if (viewModel.currentLoader == null) {
            viewModel.setLoading(true, false)
        } else {
            viewModel.emitLoadedPage(false)
        }
        viewModel.hasMore = false
    }
}
