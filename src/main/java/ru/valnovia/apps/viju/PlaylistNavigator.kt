/*
 * Handles an upload result by asking the factory for a screen and navigating the router to it; the
 * factory gets the moment id before the content id.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.compat.RouterContract as BaseContract

class PlaylistNavigator(
    private val router: Router,
    private val playlistFactory: RequestFactory
) : BaseContract(router), PlaylistNavigation {

    override fun onUploadResult(idPlaylist: String, contentId: String, idVideoMoment: String, namePlaylist: String) {
        router.navigateTo(
            playlistFactory.create(idPlaylist, idVideoMoment, contentId, namePlaylist)
        )
        return
    }

}
