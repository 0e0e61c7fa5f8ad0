/*
 * Downloads the contents of a URL into a file on an AsyncTask worker and notifies the listener
 * when it succeeds. doInBackground delegates to downloadFile, which returns true on success, false
 * when any Exception occurs during the transfer, and null for other throwables, which go to
 * CrashReporter, or when CrashReporter.isIgnored holds. onPostExecute calls the listener only for
 * a true result.
 */
package ru.valnovia.apps.viju

import android.os.AsyncTask
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLConnection

class FileDownloadTask(
    private val url: String?,
    private val file: File?,
    private val listener: OnFileDownloadedListener
) : AsyncTask<String, Void, Boolean>() {
    interface OnFileDownloadedListener {
        fun onFileDownloaded(file: File?)
    }

    override fun doInBackground(vararg strings: String): Boolean? {
        if (CrashReporter.isIgnored(this)) return null
        try {
            return downloadFile(*strings)
        } catch (e: Throwable) {
            CrashReporter.reportCrash(e, this)
        }
        return null
    }

    fun downloadFile(vararg strings: String): Boolean? {
        if (CrashReporter.isIgnored(this)) return null
        var fileSize: Int
        return try {
            try {
                val source = URL(url)
                val connection: URLConnection = source.openConnection()
                // The whole body is read into one buffer sized from the reported content length; a
                // length of -1 makes the allocation throw, which the inner catch turns into false.
                fileSize = connection.contentLength
                val inputStream: DataInputStream = DataInputStream(source.openStream())
                val buffer = ByteArray(fileSize)
                // readFully blocks until the buffer is full and throws if the stream ends sooner,
                // which also yields false.
                inputStream.use { it.readFully(buffer) }
                val stream = DataOutputStream(FileOutputStream(file))
                stream.use {
                    stream.write(buffer)
                    stream.flush()
                }
                true
            } catch (e: Exception) {
                false
            }
        } catch (e: Throwable) {
            CrashReporter.reportCrash(e, this)
            null
        }
    }

    override fun onPostExecute(result: Boolean?) {
        if (CrashReporter.isIgnored(this)) return
        try {
            val booleanValue = result as Boolean
            if (!CrashReporter.isIgnored(this) && booleanValue) {
                try {
                    listener.onFileDownloaded(file)
                } catch (e: Throwable) {
                    CrashReporter.reportCrash(e, this)
                }
            }
        } catch (e: Throwable) {
            CrashReporter.reportCrash(e, this)
        }
    }
}
