package ru.valnovia.apps.viju

/**
 * When the buffering indicator is shown.
 */
enum class BufferingIndicatorMode {
    SHOW_BUFFERING_NEVER,
    SHOW_BUFFERING_WHEN_PLAYING,
    SHOW_BUFFERING_ALWAYS
}
