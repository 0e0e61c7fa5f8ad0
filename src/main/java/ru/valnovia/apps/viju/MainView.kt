/*
 * Contract for the main screen: callers switch tabs and dark mode directly, or receive the same
 * changes as Event values through observeEvents.
 */
package ru.valnovia.apps.viju

interface MainView {

    fun observeEvents(listener: (Event) -> Unit)

    fun close()

    fun showTab(value: Tab)

    fun setDarkModeEnabled(enable: Boolean, animation: Boolean)

    enum class Tab {
        MAIN, KINOM, CATALOG, TV_CHANNELS, MY_COLLECTION
    }

    sealed class Event {

        data class ShowTabEvent(val tab: Tab) : Event()

        data class SetDarkModeEvent(val enabled: Boolean, val animated: Boolean) : Event()
    }
}
