package ru.valnovia.apps.viju

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.errorreport.ErrorReportData

/*
 * The names ReportableException (the Facebook SDK's exception) reports its messages through: the
 * SDK's error reports, kept in its instrument report directory until the SDK sends them.
 */

/** Whether errors can be reported: the Facebook SDK has been initialized. */
object ErrorReporting {
    @JvmStatic
    fun isEnabled(): Boolean = FacebookSdk.isInitialized()
}

/**
 * The error report of [message] (the SDK's ErrorReportData): its message ([body]), the time it was
 * made in seconds ([key]) and the report file it is written to ([tag]).
 */
class ReportData(message: String) {
    private val data = ErrorReportData(message)
    val body: String? = message
    val key: Long? = System.currentTimeMillis() / 1000
    val tag: String = InstrumentUtility.ERROR_REPORT_PREFIX + key + ".json"

    /** The report as the SDK writes it (JSON). */
    override fun toString(): String = data.toString()
}

/** Writes error reports to the SDK's report directory. */
class Logger {
    companion object {
        /** Writes [message] to the report file [tag]. */
        @JvmStatic
        fun log(tag: String, message: String) = InstrumentUtility.writeFile(tag, message)
    }
}
