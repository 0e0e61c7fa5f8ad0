package ru.valnovia.apps.viju

import java.util.Locale
import org.joda.time.Chronology
import org.joda.time.DateTimeZone
import org.joda.time.ReadableInstant
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.DateTimeParser
import org.joda.time.format.DateTimePrinter

/**
 * A joda-time formatter with its settings open to read and copy; it hands formatting on to
 * [DateTimeFormatter].
 */
class DateFormatter(
    val printer: DateTimePrinter?,
    val parser: DateTimeParser?,
    val locale: Locale?,
    val offsetParsed: Boolean,
    val chronology: Chronology?,
    val zone: DateTimeZone?,
    val pivotYear: Int?,
    val defaultYear: Int,
) {
    /** The joda formatter with these settings. */
    val formatter: DateTimeFormatter = DateTimeFormatter(printer, parser)
        .withLocale(locale)
        .let { if (offsetParsed) it.withOffsetParsed() else it }
        .withChronology(chronology)
        .withZone(zone)
        .withPivotYear(pivotYear)
        .withDefaultYear(defaultYear)

    constructor(formatter: DateTimeFormatter) : this(
        formatter.printer,
        formatter.parser,
        formatter.locale,
        formatter.isOffsetParsed,
        formatter.chronology,
        formatter.zone,
        formatter.pivotYear,
        formatter.defaultYear,
    )

    /** A copy that prints and parses in UTC. */
    fun withUtcZone(): DateFormatter = DateFormatter(formatter.withZoneUTC())

    fun print(instant: ReadableInstant): String = formatter.print(instant)
}

/** Pattern formatters (joda-time patterns). */
object DateTimeFormats {
    @JvmStatic
    fun forPattern(pattern: String): DateFormatter = DateFormatter(org.joda.time.format.DateTimeFormat.forPattern(pattern))

    @JvmStatic
    fun ofPattern(pattern: String): DateFormatter = forPattern(pattern)
}

/** Formats this instant with the formatter. */
fun ReadableInstant.m(formatter: DateFormatter): String = formatter.print(this)
