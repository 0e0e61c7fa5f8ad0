package ru.valnovia.apps.viju

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Period

/**
 * One formatter is shared by all calls and is created on first use.
 */
private val lazyFormatter = lazy {
    HmsFormatter()
}

/**
 * Метод форматирования длительности. Форматтер общий и пересоздаётся только при смене параметров.
 *
 * @param duration - длительность в милисекундах.
 * @param delimiter - разделитель между часами, минутами и секундами. По умолчанию ":"
 * @param block блок, который передаётся форматтеру при его пересоздании
 *
 * @return [String]
 */
fun formatDuration(
    duration: Long,
    delimiter: String = ":",
    minDigits: Int = 0,
    showDaysMin: Boolean = false,
    showMillis: Boolean = false,
    hourRangeUpToDay: Boolean = true,
    day: Boolean = false,
    block: ((Int) -> String)? = null,
): String {

    val renderer = lazyFormatter.value

    // Period(long) fills only hours and smaller fields, e.g. 90061000 ms becomes 25 hours, 1
    // minute, 1 second.
    val period = Period(duration)
    val params = HmsFormatterParams(
        delimiter,
        minDigits,
        showDaysMin,
        showMillis,
        hourRangeUpToDay,
        day
    )

    // Only a change of params triggers a rebuild. A different block alone does not.
    if (renderer.hmsParams != params) {
        // Параметры измнились, обновим команды парсеру
        renderer.formattedText = renderer.format(params, block)
    }

    // With no formatter, the text falls back to Period's ISO form.
    return if (renderer.formattedText == null) {
        period.toString()
    } else {
        renderer.formattedText!!.print(period)
    }
}

/**Функция возвращает смещение в часах часового пояса по умолчанию **/
fun getTimeZoneOffsetHours(): Int {
    val timeZone = DateTimeZone.getDefault()
    val dateTime = DateTime()
    val millis = dateTime.millis
    val currentOffsetMillis = timeZone.getOffset(millis)

    // Integer division drops partial hours toward zero, e.g. +05:30 (19800000 ms) gives 5, and
    // -03:30 gives -3.
    return (currentOffsetMillis.toLong() / 3600000L).toInt()
}
