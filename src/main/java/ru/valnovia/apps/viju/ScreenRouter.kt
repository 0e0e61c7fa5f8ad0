package ru.valnovia.apps.viju

interface ScreenRouter : AppComponentBase {
    fun getNavigator(): Navigator

    /**
     * Has no members.
     */
    interface Navigation
}
