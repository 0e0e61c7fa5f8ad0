package ru.valnovia.apps.viju

interface StateProvider {
    /**
     * The navigation of the implementing owner.
     */
    val state: ScreenRouter.Navigation
}
