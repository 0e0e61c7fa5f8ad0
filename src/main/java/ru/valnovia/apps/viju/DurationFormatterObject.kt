package ru.valnovia.apps.viju

/** The parameters of [HmsFormatter] under the name formatDuration uses. */
typealias HmsFormatterParams = HmsFormatter.HMSFormatterParams

/**
 * The duration helpers of DurationFormatter.kt under the object name their callers use.
 */
object DurationFormatter {

    /**
     * Formats [millis] as hours, minutes and (when [millisecondsAsSeconds]) seconds joined by
     * [separator], each printed with at least [minNumberOfItems] digits.
     */
    fun formatDuration(
        millis: Long,
        separator: String = ":",
        minNumberOfItems: Int = 0,
        millisecondsAsSeconds: Boolean = true,
    ): String = ru.valnovia.apps.viju.formatDuration(
        duration = millis,
        delimiter = separator,
        minDigits = minNumberOfItems,
        hourRangeUpToDay = millisecondsAsSeconds,
    )

    /**
     * Formats [millis] with unit labels: each field is followed by " " and its label from
     * [unitLabelProvider] (given the label's string resource id), fields are joined by [separator]
     * (with non-breaking spaces when [useNonBreakingSpace]), and seconds are left out when
     * [noKopeks] (no smaller unit than minutes).
     */
    fun formatDuration(
        millis: Long,
        separator: String = " ",
        noKopeks: Boolean = false,
        useNonBreakingSpace: Boolean = false,
        unitLabelProvider: (Int) -> String,
    ): String = ru.valnovia.apps.viju.formatDuration(
        duration = millis,
        delimiter = if (useNonBreakingSpace) separator.replace(' ', '\u00A0') else separator,
        showMillis = true,
        hourRangeUpToDay = !noKopeks,
        block = unitLabelProvider,
    )

    fun getTimeZoneOffsetHours(): Int = ru.valnovia.apps.viju.getTimeZoneOffsetHours()
}
