package ru.valnovia.apps.viju

/**
 * Three singleton states, so a when over them needs no else branch.
 */
sealed class LoadState {
    object Loading : LoadState()
    object Content : LoadState()
    object Error : LoadState() {
        /** The failure's message is not kept: the state carries none. */
        operator fun invoke(message: String): Error = this
    }

    companion object {
        /** [Content] under the name the playlist page sets it by. */
        val Loaded: LoadState get() = Content

        /** The main page's empty state (nothing shown yet), under the name its view callback reads. */
        val Empty: ContentState get() = ContentState.Empty
    }
}
