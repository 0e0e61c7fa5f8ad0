/*
 * Wraps an already open BufferedSource as an OkHttp ResponseBody with a fixed length and an
 * optional MIME type.
 */
package ru.valnovia.apps.viju

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import ru.valnovia.apps.viju.BufferedSource

internal class StreamResponseBody(
    private val mimeType: String?,
    private val length: Long,
    private val body: BufferedSource
) : ResponseBody() {
    override fun contentLength(): Long {
        return length
    }

    override fun contentType(): MediaType? {
        // A null or unparsable type gives null.
        return mimeType?.toMediaTypeOrNull()
    }

    override fun source(): BufferedSource {
        return body
    }
}
