/*
 * Runs once the feature check completes. When enabled, it sends pending crash reports and installs
 * the crash handler at most once. If CrashShield is on, it uploads each valid stored CrashShield
 * report as one batch of POST requests, then enables CrashReporter. Nothing happens when enabled
 * is false.
 */
package ru.valnovia.apps.viju

import com.facebook.internal.FeatureManager
import java.io.File
import com.facebook.internal.instrument.crashreport.CrashHandler

/**
 * Feature callback that installs the crash handler and, when CrashShield is enabled,
 * uploads the stored CrashShield reports.
 */
object CrashShieldInitializer : FeatureManager.Callback {

    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            // Locking on the companion makes the null check and the install act as one step, so
            // concurrent callbacks cannot install two handlers.
            synchronized(CrashHandler.Companion) {
                if (ReportingSettings.isEnabled()) {
                    CrashHandler.sendPendingReports()
                }
                if (CrashHandler.instance == null) {
                    // The previous default handler is passed into the new handler before the new
                    // one replaces it.
                    val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                    val handler = CrashHandler(defaultHandler)
                    CrashHandler.instance = handler
                    Thread.setDefaultUncaughtExceptionHandler(handler)
                }
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                CrashShieldFlags.enabled = true
                if (ReportingSettings.isEnabled() && !SdkUtils.isRestricted()) {
                    // A missing directory yields an empty array, so no requests are built and no
                    // batch is sent.
                    val files = InstrumentFiles.getDirectory()?.listFiles(CrashShieldFileFilter)
                        ?: emptyArray<File>()
                    // One upload request per valid stored report, sent as a single batch
                    val requests = ArrayList<ApiRequest>()
                    for (file in files) {
                        val data = InstrumentData.load(file)
                        // Invalid stored reports are skipped and produce no request.
                        if (data.isValid()) {
                            val payload = JsonPayload()
                            // If building the payload fails, that report is dropped and the loop
                            // continues with the next file.
                            try {
                                payload.put("crash_shield", data.toString())
                                val path = String.format("%s/instruments", SdkSettings.getApplicationId())
                                requests.add(
                                    ApiRequest.newPostRequest(null, path, payload, InstrumentUploadCallback(data))
                                )
                            } catch (e: JsonPayloadException) {
                            }
                        }
                    }
                    // A batch is sent only when at least one request was built.
                    if (requests.isNotEmpty()) {
                        ApiRequest.executeBatchAsync(ApiRequestBatch(requests))
                    }
                }
                CrashReporter.enabled = true
            }
            FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)
        }
    }
}
