/*
 * On each user change, tells the content logger about the change and asks the main screen to check
 * the user's media list again.
 */
package ru.valnovia.apps.viju

/**
 * A host state handler.
 */
class HostStateHandler(private val owner: MainViewModel) : (UiUser) -> Unit {
    override fun invoke(p1: UiUser) {
        owner.contentLogger.onUserChanged()
        owner.eventChannel.emit(MainEvent.OnCheckMyMediaList)
    }
}
