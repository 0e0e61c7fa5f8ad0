package ru.valnovia.apps.viju

/**
 * Adapts the view model's formatTime to a Long-to-String function.
 */
internal class FormatTimeFunction(private val receiver: VideoPlayerViewModel) : (Long) -> String {
    override fun invoke(time: Long): String {
        return receiver.formatTime(time)
    }
}
