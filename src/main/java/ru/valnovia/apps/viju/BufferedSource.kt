/*
 * Declares a byte-reading contract that joins ByteSource with Java NIO's ReadableByteChannel and
 * exposes its Buffer through buffer(). Implementations supply fixed-width reads, skips, byte and
 * string reads, option selection and pattern search.
 */
package ru.valnovia.apps.viju

import java.io.EOFException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset
import okio.Options
import okio.ByteString

/**
 * A [ByteSource] that exposes its [Buffer] and can also be read as a [ReadableByteChannel].
 */

interface BufferedSource2 : ByteSource, ReadableByteChannel {
    fun buffer(): Buffer
    fun exhausted(): Boolean
    /**
     * Declared to throw EOFException, so callers handle a short stream as an exception rather than
     * as a return value.
     */
    @Throws(EOFException::class)
    fun require(byteCount: Long)

    @Throws(EOFException::class)
    fun readByte(): Byte
    @Throws(EOFException::class)
    fun readShort(): Short
    @Throws(EOFException::class)
    fun readInt(): Int
    @Throws(EOFException::class)
    fun readLong(): Long

    @Throws(EOFException::class)
    fun skip(byteCount: Long)

    @Throws(EOFException::class)
    fun readByteString(byteCount: Long): ByteString
    @Throws(EOFException::class)
    fun readByteArray(): ByteArray
    @Throws(EOFException::class)
    fun readByteArray(byteCount: Long): ByteArray
    @Throws(EOFException::class)
    fun readFully(sink: ByteArray)
    @Throws(EOFException::class)
    fun readTo(buffer: Buffer, byteCount: Long)

    /**
     * Unlike the other string reads, it declares no EOFException and takes no byte count.
     */
    fun readString(charset: Charset): String
    @Throws(EOFException::class)
    fun readUtf8(byteCount: Long): String
    @Throws(EOFException::class)
    fun readUtf8Line(): String?

    @Throws(EOFException::class)
    fun readDecimalLong(): Long
    fun select(options: Options): Int
    fun indexOfBytes(bytes: BytePattern): Long
    fun peekSource(): ByteString
    fun inputStream(): InputStream

}
