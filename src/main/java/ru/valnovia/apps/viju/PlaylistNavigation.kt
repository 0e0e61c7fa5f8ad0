package ru.valnovia.apps.viju

/**
 * Where the playlist page sends a clicked moment: the Kinoms tape of the playlist [idPlaylist]
 * (or of the content [contentId]'s moments) opened at [idVideoMoment], titled [namePlaylist].
 */
interface PlaylistNavigation {
    fun onUploadResult(idPlaylist: String, contentId: String, idVideoMoment: String, namePlaylist: String)
}

/** The Kinoms tape screen of a playlist started at a moment, under the name the playlist navigator builds it by. */
fun RequestFactory.create(idPlaylist: String, idVideoMoment: String, contentId: String, namePlaylist: String): Session2 =
    videoMomentsScreen(idPlaylist, idVideoMoment, contentId, namePlaylist)

/** The playlist page's name for the same navigation (its view model and moment clicks call it). */
fun PlaylistNavigation.openVideoMoment(idPlaylist: String, contentId: String, idVideoMoment: String, namePlaylist: String) =
    onUploadResult(idPlaylist, contentId, idVideoMoment, namePlaylist)
