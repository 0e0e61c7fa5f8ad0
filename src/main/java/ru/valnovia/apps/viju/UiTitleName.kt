package ru.valnovia.apps.viju

/**
 * The text a title row shows: the name of the block or the playlist.
 */
val UiTitle.title: String
    get() = getTitle()
