/*
 * Opens the given item through the view model's router, passing the playlist id, content id, item
 * id and playlist name.
 */
package ru.valnovia.apps.viju

class PlaylistMomentActionRef(
    private val receiver: PlaylistViewModel
) : (KinomItem) -> Unit {
    override fun invoke(videoMoment: KinomItem) {
        receiver.router.openVideoMoment(receiver.params.idPlaylist, receiver.params.contentId, videoMoment.id, receiver.params.namePlaylist)
    }
}
