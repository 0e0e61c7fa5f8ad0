package ru.valnovia.apps.viju

/**
 * When the buffering indicator is shown.
 */
enum class BufferingIndicatorMode {
    NEVER,
    WHEN_PLAYING,
    ALWAYS;

    companion object {
        /** [NEVER] under the name of the matching player view constant. */
        val SHOW_BUFFERING_NEVER: BufferingIndicatorMode get() = NEVER

        /** [WHEN_PLAYING] under the name of the matching player view constant. */
        val SHOW_BUFFERING_WHEN_PLAYING: BufferingIndicatorMode get() = WHEN_PLAYING

        /** [ALWAYS] under the name of the matching player view constant. */
        val SHOW_BUFFERING_ALWAYS: BufferingIndicatorMode get() = ALWAYS
    }
}
