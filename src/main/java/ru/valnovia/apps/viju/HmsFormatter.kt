/*
 * Builds joda-time PeriodFormatters that print hours and minutes, and optionally seconds, joined
 * by a configurable separator, from one parameter set. Unit suffixes appear only when a suffix
 * lookup is passed and isAppendTimeSuffix is set. So formattedText, which is built with DEFAULT
 * and no lookup, never has them.
 */
package ru.valnovia.apps.viju

import org.joda.time.format.b
import org.joda.time.format.PeriodFormatter

class HmsFormatter {

    data class HMSFormatterParams(
        val separator: String,
        val minPrintedDigits: Int,
        val isAppendSpaceAfterSeparator: Boolean,
        val isAppendTimeSuffix: Boolean,
        val isAppendSeconds: Boolean,
        val isPrintZero: Boolean
    ) {
        companion object {
            val DEFAULT = HMSFormatterParams(":", 0, false, false, true, false)
        }
    }

    var hmsParams = HMSFormatterParams.DEFAULT
        private set

    /**
     * Runs during construction; it can read hmsParams because that property is declared, and so
     * initialized, above it.
     */
    var formattedText: PeriodFormatter = format(hmsParams, null)

    fun format(hmsParams: HMSFormatterParams, formatSuffix: ((Int) -> String)?): PeriodFormatter {
        return b().apply {
            // minimum printed digits
            a = hmsParams.minPrintedDigits
            // hours
            if (hmsParams.isPrintZero) b_3 = 4
            b(4)
            b_3 = 4
            // formatSuffix receives a string resource id, and the text it returns is appended
            // after a space.
            if (formatSuffix != null && hmsParams.isAppendTimeSuffix) {
                c(" " + formatSuffix(R.string.time__hour_suffix_short_text))
            }
            c(hmsParams.separator)
            c(if (hmsParams.isAppendSpaceAfterSeparator) " " else "")
            // minutes
            b(5)
            if (formatSuffix != null && hmsParams.isAppendTimeSuffix) {
                c(" " + formatSuffix(R.string.time__minute_suffix_short_text))
            }
            // DEFAULT sets this, so by default the seconds follow the minutes after ":" with no
            // space.
            if (hmsParams.isAppendSeconds) {
                c(hmsParams.separator)
                c(if (hmsParams.isAppendSpaceAfterSeparator) " " else "")
                // seconds
                b(6)
                if (formatSuffix != null && hmsParams.isAppendTimeSuffix) {
                    c(" " + formatSuffix(R.string.time__second_suffix_short_text))
                }
            }
        }.f()
    }
}
