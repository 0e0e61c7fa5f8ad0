/*
 * Callback that opens the seasons screen with seasons_request_code for the owner's current
 * content, but only when that content is a UiSerial; any other content is ignored.
 */
package ru.valnovia.apps.viju

internal class SeasonRequestHandler(private val owner: CardMovieFragment) : () -> Unit {

    override fun invoke() {
        with(owner.viewModel) {
            val series = currentContent
            if (series is UiSerial) {
                playerNavigator.openSeasons(series, "seasons_request_code")
            }
        }
    }
}
