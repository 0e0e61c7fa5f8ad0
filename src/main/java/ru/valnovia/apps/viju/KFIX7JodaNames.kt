package ru.valnovia.apps.viju

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.ReadableInstant
import org.joda.time.format.DateTimeFormatter

/** The same instant in [zone] (joda's withZone). */
fun DateTime.v(zone: DateTimeZone): DateTime = withZone(zone)

/** This instant printed with the joda [formatter]. */
fun ReadableInstant.m(formatter: DateTimeFormatter): String = formatter.print(this)
