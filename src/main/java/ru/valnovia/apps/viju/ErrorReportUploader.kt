/*
 * Collects stored error report files, keeps the complete ones, orders them and hands up to 1000 to
 * the report sender.
 */
package ru.valnovia.apps.viju

import java.io.File

/**
 * Filters problems reports and tries to upload them
 */
object ErrorReportUploader : com.facebook.internal.a.a_2 {
    override fun a(enabled: Boolean) {
        if (enabled) {
            // Does nothing unless called with true, reporting is enabled and data use is not
            // restricted.
            if (ReportSettings.isEnabled() && !DataRestrictions.isRestricted()) {
                val reportDir = ReportStorage.reportDirectory()
                val reportFiles: Array<File> = if (reportDir != null) {
                    reportDir.listFiles(ErrorReportFileFilter.INSTANCE)
                } else {
                    arrayOf()
                }
                val validReports: MutableList<ErrorReport> = mutableListOf()
                for (file in reportFiles) {
                    val report = ErrorReport(file)
                    // Files whose parsed report lacks a message or a timestamp are skipped.
                    if (report.message != null && report.timestamp != null) {
                        validReports.add(report)
                    }
                }

                validReports.sortWith(ErrorReportComparator.INSTANCE)

                val prioritizedParams = ReportBatch()
                // With 1500 valid reports, the batch holds the first 1000 after sorting; the
                // callback still receives the full list.
                val reportsToSend: Int = minOf(validReports.size, 1000)
                for (i in 0 until reportsToSend) {
                    prioritizedParams.items.add(validReports[i])
                }
                ReportStorage.sendReports("error_reports", prioritizedParams, ErrorReportsCallback(validReports))
            }
        }
    }
}
