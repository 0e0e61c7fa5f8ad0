package ru.valnovia.apps.viju

/**
 * Objects without data, so states compare by identity and are matched with is.
 */
sealed class ContentState {
    object Empty : ContentState()
    object Offline : ContentState()
    object Idle : ContentState()
    object Loading : ContentState()
    object Content : ContentState()
    object Error : ContentState()

    companion object {
        /** [Loading] under the name the genre quiz uses. */
        val PENDING: ContentState get() = Loading

        /** [Content] under the name the genre quiz uses. */
        val READY: ContentState get() = Content

        /** [Error] under the name the genre quiz uses. */
        val ERROR: ContentState get() = Error
    }
}
