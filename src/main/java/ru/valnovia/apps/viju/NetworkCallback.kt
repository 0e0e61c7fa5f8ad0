package ru.valnovia.apps.viju

import java.io.IOException

/**
 * Receives the outcome of a request.
 */
interface NetworkCallback {
    /**
     * onFailure receives the call with an IOException. onResponse receives the call with a
     * LogMessage.
     */
    fun onFailure(call: Call, e: IOException)

    fun onResponse(call: Call, response: LogMessage)
}
