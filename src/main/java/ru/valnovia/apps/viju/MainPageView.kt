package ru.valnovia.apps.viju

/**
 * Reloads the signed-in user after a screen changed the user's data (the change phone screen).
 */
interface MainPageView : BaseContract {
    /**
     * Loads the signed-in user again, without waiting for it.
     */
    fun refresh()
}
