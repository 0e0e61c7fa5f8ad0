/*
 * Request body that writes already-encoded form fields, name then value for each index, with G
 * calls between them, under the application/x-www-form-urlencoded type. contentLength and writeTo
 * share writeOrCountBytes. Counting writes into a scratch Buffer and reports its size, while
 * writing goes straight into the sink's buffer.
 */
package ru.valnovia.apps.viju

import java.nio.charset.Charset
import java.util.ArrayList
import okhttp3.RequestBody
import okhttp3.MediaType
import okhttp3.internal.toImmutableList
import okio.Buffer
import okio.BufferedSink

class FormBody(
    encodedNames: List<String>,
    encodedValues: List<String>
) : RequestBody() {
    private val encodedNames: List<String>
    private val encodedValues: List<String>
    init {
        // Both lists are read by the same index, so encodedValues must be at least as long as
        // encodedNames.
        this.encodedNames = encodedNames.toImmutableList()
        this.encodedValues = encodedValues.toImmutableList()
    }

    override fun contentType(): MediaType? {
        return CONTENT_TYPE
    }

    override fun contentLength(): Long {
        return writeOrCountBytes(null, true)
    }

    override fun writeTo(sink: BufferedSink) {
        writeOrCountBytes(sink, false)
    }

    /**
     * With countBytes true the sink is unused and may be null. Otherwise it must be non-null, and
     * the method returns 0 because nothing is counted.
     */
    private fun writeOrCountBytes(sink: BufferedSink?, countBytes: Boolean): Long {
        var byteCount = 0L
        val buffer: Buffer
        if (countBytes) {
            buffer = Buffer()
        } else {
            buffer = sink!!.buffer
        }
        var i = 0
        val size = encodedNames.size
        while (i < size) {
            // The first pair gets no leading separator call; each later pair gets one before its
            // name.
            if (i > 0) buffer.G(38)
            buffer.writeUtf8(encodedNames[i])
            buffer.G(61)
            buffer.writeUtf8(encodedValues[i])
            i++
        }
        if (countBytes) {
            byteCount = buffer.size
            // The size is read before skipping, so the full length is returned while the scratch
            // buffer is emptied.
            buffer.skip(byteCount)
        }
        return byteCount
    }

    class Builder {
        private val names: MutableList<String> = ArrayList()
        private val values: MutableList<String> = ArrayList()
        private val charset: Charset? = null
    }

    private companion object {
        private val CONTENT_TYPE: MediaType = MediaType.a("application/x-www-form-urlencoded")
    }
}
