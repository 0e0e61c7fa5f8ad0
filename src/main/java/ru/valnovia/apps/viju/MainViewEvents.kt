package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The tab shell's MainView: showTab becomes a ShowTabEvent for the listener the shell fragment
 * registers (without a listener it is dropped; close() removes the listener). setDarkModeEnabled
 * is a setting: the last SetDarkModeEvent is kept and handed out by [toFlow] (TabComponent's
 * playerSettings), so a shell view created later still gets it.
 */
class MainViewEvents : MainView, PlayerSettings {

    private val darkMode = MutableStateFlow<MainView.Event?>(null)

    var eventListener: ((MainView.Event) -> Unit)? = null
        private set

    override fun observeEvents(listener: (MainView.Event) -> Unit) {
        eventListener = listener
    }

    override fun close() {
        eventListener = null
    }

    override fun showTab(value: MainView.Tab) {
        eventListener?.invoke(MainView.Event.ShowTabEvent(value))
    }

    override fun setDarkModeEnabled(enable: Boolean, animation: Boolean) {
        darkMode.value = MainView.Event.SetDarkModeEvent(enable, animation)
    }

    override fun toFlow(): Flow<MainView.Event> = darkMode.filterNotNull()
}

/**
 * The listener of the shell's MainView; setting null removes it.
 */
var MainView.listener: ((MainView.Event) -> Unit)?
    get() = (this as? MainViewEvents)?.eventListener
    set(value) {
        if (value != null) observeEvents(value) else close()
    }

fun MainView.clearListener() = close()

/**
 * Applies the shell's MainView events (tab selection, dark mode) to the tab fragment.
 */
typealias TabControlsListener = BottomNavEventHandler
