package ru.valnovia.apps.viju

import java.util.Calendar

/**
 * Timestamp and calendar go to TimedEntry; title and subtitle are exposed as plain JVM fields.
 */
sealed class CalendarEntry(
    timestamp: Long,
    calendar: Calendar,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    // The decompiled subclasses pass a trailing null here (the marker argument of the compiled
    // constructor form); it carries nothing.
    @Suppress("UNUSED_PARAMETER") marker: Nothing? = null,
) : TimedEntry(timestamp, calendar)
