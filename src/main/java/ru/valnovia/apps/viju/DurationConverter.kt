package ru.valnovia.apps.viju

import java.util.concurrent.TimeUnit

/**
 * Conversion of durations between milliseconds and seconds.
 */
object DurationConverter {

    /** Whole seconds in [millis], rounded down. */
    @JvmStatic
    fun millisToSeconds(millis: Long): Long = TimeUnit.MILLISECONDS.toSeconds(millis)

    @JvmStatic
    fun secondsToMillis(seconds: Long): Long = TimeUnit.SECONDS.toMillis(seconds)
}
