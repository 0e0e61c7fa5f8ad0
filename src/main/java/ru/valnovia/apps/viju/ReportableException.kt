/*
 * Runtime exception whose toString is just its message. Only the message-only constructor may
 * offer the message for error reporting; it goes through a feature check, and the callback logs it
 * when the feature is on.
 */
package ru.valnovia.apps.viju

import com.facebook.internal.FeatureManager
import java.util.Random

open class ReportableException : RuntimeException {

    companion object {
        const val serialVersionUID = 1L
    }

    constructor() : super()

    /**
     * Without a message this returns an empty string rather than the class name.
     */
    override fun toString() = message ?: ""

    constructor(message: String?) : super(message) {
        val random = Random()

        if (message == null) {
            return
        }

        // Only about half of the messages are offered for error reporting
        if (!ErrorReporting.isEnabled() || random.nextInt(100) <= 50) {
            return
        }

        FeatureManager.checkFeature(
                FeatureManager.Feature.ErrorReport,
                ErrorReportCallback(message)
        )
    }

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(cause: Throwable?) : super(cause)

    class ErrorReportCallback(
            private val message: String
    ) : FeatureManager.Callback {

        override fun onCompleted(enabled: Boolean) {
            if (!enabled) {
                return
            }
            try {
                val reportData = ReportData(message)

                // Logging needs both a body and a key from ReportData. Any exception while
                // building or logging is caught, so reporting never escapes this callback.
                if (reportData.body == null || reportData.key == null) {
                    return
                }

                Logger.log(reportData.tag, reportData.toString())
            } catch (ignored: Exception) {
            }
        }
    }
}
