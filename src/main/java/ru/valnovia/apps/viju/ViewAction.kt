package ru.valnovia.apps.viju

/**
 * A user's action on the main page's views, carrying the command it asks the page to run.
 */
class ViewAction(val action: Action)

/**
 * The main page's view model handles a UI event: it runs the event's command.
 */
fun MainViewModel.onUiEvent(action: Action) = action()
