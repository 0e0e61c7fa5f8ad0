package org.joda.time.format

/** The obfuscated name of Joda-Time's period formatter builder (HmsFormatter builds its formatter with it). */
typealias b = PeriodFormatterBuilder
