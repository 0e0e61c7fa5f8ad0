/*
 * Lets the connection's push observer judge a pushed request. When the observer returns true, the
 * stream is reset with CANCEL and removed from the pending push requests.
 */
package ru.valnovia.apps.viju

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Header

class StreamCancelTask(name: String, cancelable: Boolean, taskName: String, taskCancelable: Boolean, connection: Http2Connection, streamId: Int, requestHeaders: List<Header>) : NamedCacheEntry(taskName, taskCancelable) {
    val connection: Http2Connection = connection
    val streamId: Int = streamId
    val requestHeaders: List<Header> = requestHeaders

    /**
     * Returns -1 in every branch. An IOException while resetting is ignored and also skips the
     * removal.
     */
    override fun runOnce(): Long {
        return if (connection.pushObserver.onRequest(streamId, requestHeaders)) {
            try {
                connection.writer.rstStream(streamId, ErrorCode.CANCEL)
                synchronized(connection) {
                    connection.currentPushRequests.remove(streamId)
                }
            } catch (ignored: IOException) {
            }
            -1
        } else {
            -1
        }
    }
}
