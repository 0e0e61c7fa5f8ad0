/*
 * Push observer that returns true from onRequest, onHeaders and onData, which OkHttp's HTTP/2
 * layer takes as a request to cancel each pushed stream. onData skips the received bytes so the
 * connection's source stays in step.
 */
package ru.valnovia.apps.viju

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.PushObserver
import okhttp3.internal.http2.Header

class PermissiveStreamHandler : PushObserver {
    override fun onRequest(streamId: Int, requestHeaders: List<Header>) = true

    override fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean) = true

    override fun onReset(streamId: Int, errorCode: ErrorCode) {}

    override fun onData(
        streamId: Int,
        source: BufferedSource,
        byteCount: Int,
        last: Boolean
    ): Boolean {
        (source as Buffer).skip(byteCount.toLong())
        return true
    }
}
