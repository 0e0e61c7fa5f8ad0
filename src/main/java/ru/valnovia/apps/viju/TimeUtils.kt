package ru.valnovia.apps.viju

/**
 * Time unit conversions of the mappers.
 */
object TimeUtils {
    /** [duration] in seconds as milliseconds (see [DurationConverter.secondsToMillis]). */
    @JvmStatic
    fun secondsToMillis(duration: Long): Long = DurationConverter.secondsToMillis(duration)
}
