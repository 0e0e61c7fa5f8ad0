/*
 * Logs an analytics event with the chosen playlist's title, then opens that playlist by id and
 * title through the owner's navigator.
 */
package ru.valnovia.apps.viju

class PlaylistSelectedHandler(val owner: MainFragment) : (UiPlaylist) -> Unit {

    override operator fun invoke(uiPlaylist: UiPlaylist) {
        owner.viewModel.analytics.logEvent(
            AnalyticsEvent5(
                uiPlaylist.title,
                20
            )
        )
        owner.viewModel.navigator.openPlaylist(uiPlaylist.id, uiPlaylist.title, "")
    }
}
