package ru.valnovia.apps.viju

/**
 * Adds navigation and image-loader access on top of ScreenDependencies3.
 */
interface Dependencies : ScreenDependencies3 {
    interface Marker

    fun getNavigation(): GenresViewModel
    fun getImageLoader(): ViewHolderFactory
}
