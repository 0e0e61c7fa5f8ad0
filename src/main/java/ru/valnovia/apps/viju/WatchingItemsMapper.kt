package ru.valnovia.apps.viju

/**
 * Hands the similar-content screen's navigation commands to the screen's router.
 */
class WatchingItemsMapper(private val router: VideoListView) {

    fun send(command: NavigationCommand) = command(router)
}
