package ru.valnovia.apps.viju

/**
 * Adds nothing to BaseContract; a distinct type for the main page.
 */
interface MainPageView : BaseContract {
}
