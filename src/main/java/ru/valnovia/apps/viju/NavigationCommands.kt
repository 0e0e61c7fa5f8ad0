package ru.valnovia.apps.viju

/**
 * A navigation step run on a screen's router.
 */
typealias NavigationCommand = (VideoListView) -> Unit

/**
 * The navigation steps the screens send.
 */
object NavigationCommands {

    /** Leaves the current screen. */
    fun back(): NavigationCommand = { router -> router.onBack() }
}
