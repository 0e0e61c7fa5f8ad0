/*
 * Sends a file as an OkHttp request body, reporting File.length as the content length and the
 * given media type, which may be null.
 */
package ru.valnovia.apps.viju

import java.io.File
import java.io.FileInputStream
import okio.source
import okhttp3.RequestBody
import okhttp3.MediaType

class FileRequestBody(
    val file: File,
    val mediaType: MediaType?
) : RequestBody() {
    override fun contentLength(): Long = file.length()

    override fun contentType(): MediaType? = mediaType

    override fun writeTo(sink: WriteChannel) {
        // use closes the file stream even if writeAll throws.
        FileInputStream(file).source().use { source ->
            sink.writeAll(source)
        }
    }
}
