package ru.valnovia.apps.viju

import java.io.IOException
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Checks of raw HTTP responses.
 */
object Responses {

    /** A successful response's body. */
    class Success(val body: ResponseBody)

    /**
     * The body of [response] when its status is 2xx and it has one; otherwise an IOException
     * with the status code (the response is closed).
     */
    fun requireSuccess(response: Response): Success {
        val body = response.body
        if (!response.isSuccessful || body == null) {
            response.close()
            throw IOException("HTTP status code: ${response.code}")
        }
        return Success(body)
    }
}
