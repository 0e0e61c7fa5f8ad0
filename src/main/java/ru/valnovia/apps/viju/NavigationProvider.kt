package ru.valnovia.apps.viju

/**
 * Implemented by holders that expose the router used for navigation.
 */
interface NavigationProvider {
    val router: NavigationRouter
}
