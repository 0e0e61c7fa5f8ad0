/*
 * Sealed base for entries that carry an overridable timestamp and a Calendar.
 */
package ru.valnovia.apps.viju

import java.util.Calendar

sealed class TimedEntry(open val timestamp: Long, val calendar: Calendar)
