package ru.valnovia.apps.viju

/**
 * Events the main page's view model handles itself (MainViewModel.eventChannel).
 */
sealed class MainEvent {
    /** The user may have changed: the lists of the current user are to be checked. */
    object OnCheckMyMediaList : MainEvent()
}

/**
 * Hands the main page's events to its view model.
 */
class MainEventChannel(private val viewModel: MainViewModel) {
    fun emit(event: MainEvent) = when (event) {
        MainEvent.OnCheckMyMediaList -> viewModel.checkUserLists()
    }
}

/**
 * A user change for the main page's navigator (HostStateHandler). The navigator keeps nothing
 * per user, so there is nothing to reset; the page itself is checked through
 * MainViewModel.eventChannel.
 */
fun ContentView2.onUserChanged() = Unit
