package ru.valnovia.apps.viju

/**
 * How the player repeats: not at all, the current item, or the whole list (ExoPlayer's
 * REPEAT_MODE_OFF / ONE / ALL, see ExoPlayerDelegate.setRepeatMode).
 */
enum class RepeatMode {
    OFF,
    ONE,
    ALL
}
