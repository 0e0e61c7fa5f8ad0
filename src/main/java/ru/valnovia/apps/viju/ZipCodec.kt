/*
 * Wraps a Buffer in a raw-deflate stream chosen by mode. Mode 1 builds an InflaterSource over an
 * Inflater, and any other mode builds a DeflaterSink over a Deflater at default compression. codec
 * keeps the Inflater or Deflater, stream keeps the wrapper, and close casts stream back by the
 * same mode test and closes it.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.Buffer
import ru.valnovia.apps.viju.DeflaterSink
import ru.valnovia.apps.viju.InflaterSource
import java.io.Closeable
import java.io.IOException
import java.util.zip.Deflater
import java.util.zip.Inflater

/**
 * Обертка для [InflaterSource] (режим 1) или [DeflaterSink] (остальные режимы) в [Buffer].
 */
class ZipCodec(
    val encode: Boolean,
    val mode: Int,
) : Closeable {

    val buffer: Buffer = Buffer()
    val codec: Any
    val stream: Closeable

    init {
        when (mode) {
            1 -> {
                // true means nowrap, so both the Inflater and the Deflater handle raw deflate data
                // with no zlib header or checksum.
                val value = Inflater(true)
                codec = value
                stream = InflaterSource(buffer, value)
            }
            else -> {
                val value = Deflater(Deflater.DEFAULT_COMPRESSION, true)
                codec = value
                stream = DeflaterSink(buffer, value)
            }
        }
    }

    @Throws(IOException::class)
    override fun close() = when (mode) {
        // Mode 1 closes an InflaterSource. Every other mode closes a DeflaterSink.
        1 -> (stream as InflaterSource).close()
        else -> (stream as DeflaterSink).close()
    }
}
