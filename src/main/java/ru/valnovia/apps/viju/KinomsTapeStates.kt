package ru.valnovia.apps.viju

/**
 * Whether the tape is loading, and the list position to show once it has loaded (null: keep the
 * current one).
 */
data class LoadingState(val isLoading: Boolean, val position: Int?)

/** The position a loading state carries: the pending position, or null when there is none. */
object Positions {
    fun of(position: Int?): Int? = position
}

/** What the tape's player is told to do. */
enum class PlaybackCommand {
    PAUSE,
    RESUME,
}

/** Rows appended to the tape's list; [isFirstPage] when they start a fresh list. */
data class ItemsAddition(val items: List<ListItem>, val isFirstPage: Boolean)
