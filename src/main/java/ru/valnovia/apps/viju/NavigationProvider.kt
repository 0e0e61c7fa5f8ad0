/*
 * ScreenRouter navigation contract that also exposes a NavigationRouter.
 */
package ru.valnovia.apps.viju

interface NavigationProvider : ScreenRouter.Navigation {
    val router: NavigationRouter
}
