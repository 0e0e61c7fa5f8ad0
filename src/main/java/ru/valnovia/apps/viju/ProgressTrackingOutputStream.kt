/*
 * Wraps an output stream and counts the bytes written through it into two tallies. One is the
 * current item's listener, picked from progressMap by setCurrentItem; the other is the total for
 * the whole request. Each tally reports once it has grown by its threshold since its last report
 * or reached its limit. The total goes to the request's progress callbacks, posted to its callback
 * handler when one is set, and close reports everything once more.
 */
package ru.valnovia.apps.viju

import java.io.FilterOutputStream
import java.io.OutputStream
import com.facebook.FacebookSdk
import ru.valnovia.apps.viju.ObservableList.ProgressListener

class ProgressTrackingOutputStream(
    out: OutputStream,
    private val progressSource: UploadRequest,
    private val progressMap: Map<Item, ProgressListener>,
    private val progressNotificationThreshold: Long
) : FilterOutputStream(out), ProgressListenerSetter {
    /**
     * Running total of bytes passed to out; lastNotifiedBytes holds that total as of the last
     * batch report.
     */
    private var bytesWritten: Long = 0
    private var lastNotifiedBytes: Long = 0
    /**
     * The listener for the item being written, or null when no item is set or progressMap has no
     * entry for it.
     */
    private var currentListener: ProgressListener? = null
    private val threshold: Long

    /**
     * Requires an initialized Facebook SDK and reads its progress threshold once, so later changes
     * to that setting do not affect this stream.
     */
    init {
        SdkValidation.ensureSdkInitialized()
        threshold = FacebookSdk.progressThreshold.get()
    }

    override fun setCurrentItem(item: Item?) {
        currentListener = if (item != null) progressMap[item] else null
    }

    fun addProgress(size: Long) {
        val listener = currentListener
        if (listener != null) {
            val listenerProgress = listener.progress + size
            listener.progress = listenerProgress
            // Example: with threshold 500 and last report at 1000, progress moving from 1400 to
            // 1600 reports; reaching maxProgress reports even after a smaller step.
            if (listenerProgress >= listener.lastReportedProgress + listener.threshold ||
                listenerProgress >= listener.maxProgress
            ) {
                listener.reportProgress()
            }
        }
        val progress = bytesWritten + size
        bytesWritten = progress
        // progressNotificationThreshold is the batch limit and is also passed to callbacks as the
        // total. With a limit of 1000 and nothing reported yet, a report happens once the total
        // reaches 1000.
        if (progress >= lastNotifiedBytes + threshold || progress >= progressNotificationThreshold) {
            reportBatchProgress()
        }
    }

    fun reportBatchProgress() {
        // Skips when no bytes arrived since the last report, so close does not repeat a report
        // already sent.
        if (bytesWritten > lastNotifiedBytes) {
            for (callback in progressSource.callbacks) {
                if (callback is UploadRequest.ProgressCallback) {
                    val handler = progressSource.callbackHandler
                    if (handler != null) {
                        handler.post(object : Runnable {
                            override fun run() {
                                // The posted runnable reads bytesWritten when it runs, so it can
                                // report a larger count than at posting time.
                                if (CrashShield.isObjectCrashing(this)) {
                                    return
                                }
                                try {
                                    callback.onProgress(progressSource, bytesWritten, progressNotificationThreshold)
                                } catch (e: Throwable) {
                                    CrashShield.handleThrowable(e, this)
                                }
                            }
                        })
                        // With a handler, the callback runs only through the posted runnable and
                        // is not also called directly.
                        continue
                    }
                    callback.onProgress(progressSource, bytesWritten, progressNotificationThreshold)
                }
            }
            lastNotifiedBytes = bytesWritten
        }
    }

    override fun close() {
        // The underlying stream is closed first; then every item listener and the batch total
        // report one final time.
        super.close()
        for (listener in progressMap.values) {
            listener.reportProgress()
        }
        reportBatchProgress()
    }

    /**
     * Each write forwards to out before counting, so a write that throws adds no progress.
     */
    override fun write(buffer: ByteArray) {
        out.write(buffer)
        addProgress(buffer.size.toLong())
    }

    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        out.write(buffer, offset, length)
        addProgress(length.toLong())
    }

    override fun write(oneByte: Int) {
        out.write(oneByte)
        addProgress(1L)
    }
}
