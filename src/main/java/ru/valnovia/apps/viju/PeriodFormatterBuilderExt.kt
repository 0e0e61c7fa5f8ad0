package ru.valnovia.apps.viju

import org.joda.time.format.PeriodFormatter
import org.joda.time.format.PeriodFormatterBuilder

/*
 * Joda-Time's PeriodFormatterBuilder / PeriodFormatter under the obfuscated names HmsFormatter uses.
 */

/** Minimum printed digits of the fields appended after it (the builder's iMinPrintedDigits). */
var PeriodFormatterBuilder.a: Int
    get() = PeriodFormatterBuilder::class.java.getDeclaredField("iMinPrintedDigits")
        .apply { isAccessible = true }
        .getInt(this)
    set(value) {
        minimumPrintedDigits(value)
    }

/**
 * When zero values of the fields appended after it are printed (the builder's iPrintZeroSetting):
 * 1 rarely first, 2 rarely last, 3 if supported, 4 always, 5 never.
 */
var PeriodFormatterBuilder.b_3: Int
    get() = PeriodFormatterBuilder::class.java.getDeclaredField("iPrintZeroSetting")
        .apply { isAccessible = true }
        .getInt(this)
    set(value) {
        when (value) {
            1 -> printZeroRarelyFirst()
            2 -> printZeroRarelyLast()
            3 -> printZeroIfSupported()
            4 -> printZeroAlways()
            5 -> printZeroNever()
            else -> throw IllegalArgumentException("Unknown print zero setting: $value")
        }
    }

/**
 * Appends the field of the given type: 0 years, 1 months, 2 weeks, 3 days, 4 hours, 5 minutes,
 * 6 seconds, 7 millis.
 */
fun PeriodFormatterBuilder.b(type: Int): PeriodFormatterBuilder = when (type) {
    0 -> appendYears()
    1 -> appendMonths()
    2 -> appendWeeks()
    3 -> appendDays()
    4 -> appendHours()
    5 -> appendMinutes()
    6 -> appendSeconds()
    7 -> appendMillis()
    else -> throw IllegalArgumentException("Unknown field type: $type")
}

/** Appends text printed after the last appended field, only when that field is printed. */
fun PeriodFormatterBuilder.c(text: String): PeriodFormatterBuilder = appendSuffix(text)

/** Builds the formatter. */
fun PeriodFormatterBuilder.f(): PeriodFormatter = toFormatter()
