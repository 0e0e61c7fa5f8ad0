package ru.valnovia.apps.viju

/**
 * The playlists a moment belongs to, as the main page opens the moment in its playlist
 * (MainViewModel.onOpenDetails hands the playlist id to VideoMomentRouter.showLink).
 */
val UiVideoMoment.team: Array<String>
    get() = momentPlaylistIds

/** The playlist a moment opens in: the first of [playlistIds], null when it belongs to none. */
fun LinkUtils.extractUrl(playlistIds: Array<String>): String? = playlistIds.firstOrNull()
