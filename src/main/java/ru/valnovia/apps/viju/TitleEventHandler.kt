/*
 * Handles a given title. A playlist title opens that playlist, by id and name, through the main
 * view model's router. A simple title, or any other kind, does nothing.
 */
package ru.valnovia.apps.viju

class TitleEventHandler(val fragment: MainFragment) :
    Function1<UiTitle, Unit> {
    override fun invoke(title: UiTitle) {
        if (title is UiTitle.PlaylistTitle) {
            val viewModel = fragment.viewModel
            viewModel.router.showPlaylist(title.playlistId, title.playlistName)
        } else if (title is UiTitle.SimpleTitle) {
            // a simple title opens nothing
        }
    }
}
