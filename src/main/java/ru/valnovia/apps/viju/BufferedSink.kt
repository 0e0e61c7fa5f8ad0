/*
 * Declares a writable byte sink that is both an okio.Sink and a WritableByteChannel. Most of its
 * methods return a BufferedSink so calls can be chained, and buffer() exposes its Buffer.
 */
package ru.valnovia.apps.viju

import java.nio.channels.WritableByteChannel
import okio.Source

interface BufferedSink : okio.Sink, WritableByteChannel {
    override fun flush()

    fun K(p0: Int): BufferedSink

    fun A0(p0: ByteArray): BufferedSink

    fun S(p0: Int): BufferedSink

    fun writeAll(p0: Source): Long

    fun V(): BufferedSink

    fun writeUtf8(p0: String): BufferedSink

    fun h(p0: ByteArray, p1: Int, p2: Int): BufferedSink

    fun Q0(p0: Long): BufferedSink

    fun k(p0: LogFields): BufferedSink

    fun s(): BufferedSink

    fun buffer(): Buffer

    fun k0(p0: Long): BufferedSink

    fun t(p0: Int): BufferedSink
}
