package ru.valnovia.apps.viju

import java.io.File
import java.io.FileInputStream
import okio.source

class FileRequestBody(
    val file: File,
    val mediaType: dc2?
) : og3() {
    override fun contentLength(): Long = file.length()

    override fun contentType(): dc2? = mediaType

    override fun writeTo(sink: WriteChannel) {
        // use closes the file stream even when writeAll throws.
        FileInputStream(file).source().use { source ->
            sink.writeAll(source)
        }
    }
}
