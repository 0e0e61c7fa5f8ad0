package ru.valnovia.apps.viju

internal enum class PlaybackContentType {
    MOVIE_OR_SERIAL,
    TV,
    TV_TIME_SHIFT
}
