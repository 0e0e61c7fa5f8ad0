package ru.valnovia.apps.viju

/**
 * The tab shell's MainView: each call becomes an event for the listener the shell fragment
 * registers (showTab -> ShowTabEvent, setDarkModeEnabled -> SetDarkModeEvent). Without a
 * listener the calls are dropped. close() removes the listener.
 */
class MainViewEvents : MainView {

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
        eventListener?.invoke(MainView.Event.SetDarkModeEvent(enable, animation))
    }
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
