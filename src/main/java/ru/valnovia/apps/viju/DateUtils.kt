package ru.valnovia.apps.viju

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    fun parseCalendar(format: String, input: String): Calendar{
        val calendar = Calendar.getInstance()
        // SimpleDateFormat.parse throws ParseException on unparseable input.
        calendar.time = SimpleDateFormat(format, Locale.getDefault()).parse(input)!!
        // shift by the default time zone's raw offset in whole hours
        val millis = TimeZone.getDefault().rawOffset
        // Integer division drops partial hours: an offset of 19,800,000 ms gives 5, losing 30
        // minutes. rawOffset also excludes daylight saving.
        val hours = millis / 3600000
        calendar.add(Calendar.HOUR, hours.toInt())
        return calendar
    }
}
