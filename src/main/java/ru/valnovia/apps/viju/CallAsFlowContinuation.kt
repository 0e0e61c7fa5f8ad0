/*
 * Runs the Call synchronously inside a callbackFlow. A successful response with a body is emitted
 * once as a byte stream. A missing body or HTTP 204 cancels the flow, as does an unsuccessful
 * response or any thrown error.
 */
package ru.valnovia.apps.viju

import java.net.HttpURLConnection.HTTP_NO_CONTENT
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

internal fun Call.asFlow() = callbackFlow {
    try {
        val rawResponse = execute()
        if (rawResponse.isSuccessful) {
            val body = rawResponse.body
            if (body != null && rawResponse.code != HTTP_NO_CONTENT) {
                send(body.byteStream())
                // Closing after the single send ends the flow normally instead of leaving it open.
                channel.close()
            } else {
                body?.close()
                cancel(CancellationException("HTTP status code: ${rawResponse.code}"))
            }
        } else {
            rawResponse.body?.close()
            cancel(CancellationException("unknown error"))
        }
    } catch (e: Throwable) {
        this@asFlow.cancel()
        cancel(CancellationException(e.localizedMessage, e))
    }
    // Suspends the producer until the channel is closed or cancelled, as callbackFlow requires.
    awaitClose()
}
