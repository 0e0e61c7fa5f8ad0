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
) : TimedEntry(timestamp, calendar)
