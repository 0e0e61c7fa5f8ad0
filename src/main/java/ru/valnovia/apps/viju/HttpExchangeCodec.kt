/*
 * Declares the operations of one HTTP exchange using OkHttp and Okio types. These cover building
 * the request body, writing and flushing request headers, finishing the request, reading response
 * headers, opening the response body, and cancelling.
 */
package ru.valnovia.apps.viju

import okio.ByteString
import okhttp3.Request
import okhttp3.Response as LogMessage
import okio.Source

interface HttpExchangeCodec {
    fun createRequestBody(
        request: Request,
        contentLength: Long,
    ): ByteString

    fun writeRequestHeaders(request: Request)

    fun flushRequest()

    fun finishRequest()

    fun readResponseHeaders(expectContinue: Boolean): LogMessage.Builder

    fun openResponseBodySource(): Source

    fun openResponseBody(response: LogMessage): ByteSource

    fun cancel()

    fun reportedContentLength(response: LogMessage): Long
}
