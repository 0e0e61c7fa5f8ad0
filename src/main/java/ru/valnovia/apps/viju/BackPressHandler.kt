package ru.valnovia.apps.viju

/**
 * A screen that handles the back press itself: [onBackPressed] returns true when it consumed the
 * press (by default it does not). The root activity asks the visible screen through [isReady]
 * before its router goes back.
 */
interface BackPressHandler : StateChecker {
    fun onBackPressed(): Boolean = false

    override fun isReady(): Boolean = onBackPressed()
}
