package ru.valnovia.apps.viju

import java.io.EOFException
import java.io.IOException
import java.util.zip.DataFormatException
import java.util.zip.Inflater
import okio.Timeout
import okio.RealBufferedSource

/**
 * Uses [Inflater] to decompress the data read from a [BufferedSource].
 * Closing this source ends the inflater and closes the underlying source.
 */

class InflaterSource(
    /**
     * This object's source should return the compressed data to be inflated. Use
     * `inflater.needsInput()` to determine if this inflater needs more input
     * and if the source is exhausted.
     */
    private val source: BufferedSource,

    private val inflater: Inflater
) : ByteSource {

    /**
     * When we call Inflater#setInput(), the inflater keeps our byte array `b` until it needs input
     * again. This tracks how many bytes the inflater is currently holding on to.
     */
    private var bytesPending: Int = 0
    private var closed: Boolean = false

    /**
     * A raw source is wrapped in a buffered one so its head segment can be handed to the inflater.
     */
    constructor(source: ByteSource, inflater: Inflater) : this(RealBufferedSource(source), inflater)

    override fun read(sink: Buffer, byteCount: Long): Long {
        do {
            val bytesInflated = inflateInto(sink, byteCount)
            if (bytesInflated > 0) {
                return bytesInflated
            }
            // When nothing is inflated, the inflater may have finished or need a dictionary.
            // Otherwise the loop checks the source, which loads more input before the next try.
            if (inflater.finished() || inflater.needsDictionary()) return -1
        } while (!source.exhausted())

        // The source ran out before the inflater reported that the stream had finished.
        throw EOFException("source exhausted prematurely")
    }

    /**
     * Decompresses deflated data.
     *
     *
     * inflate returns the number of uncompressed bytes, or 0 if no bytes were
     * decompressed. If `byteCount` is 0 this returns 0 without consuming a
     * byte from this source.
     */
    @Throws(IOException::class)
    fun inflateInto(sink: Buffer, byteCount: Long): Long { // Skip past zero byte counts.
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        if (byteCount == 0L) return 0

        try { // Prepare the destination buffer to write into.
            val tail = sink.writableSegment(1)
            // The output is capped at the free room in the tail segment. For example, a limit of
            // 8000 allows at most 192 bytes.
            val toRead = Math.min(byteCount, (8192 - tail.limit).toLong()).toInt() // Decompress if needed.
            if (inflater.needsInput() && !source.exhausted()) { // There's a segment in the source; prepare the inflater for its data.
                val head = source.buffer().head!!
                // The head segment's bytes are lent to the inflater without copying. They stay in
                // the source until they are skipped below.
                bytesPending = head.limit - head.pos
                inflater.setInput(head.data, head.pos, bytesPending)
            }
            val readBytes = inflater.inflate(tail.data, tail.limit, toRead)
            if (bytesPending != 0) { // Skip the bytes the inflater has consumed.
                // If the inflater was given 100 bytes and still holds 30, then 70 are skipped from
                // the source.
                val consumed = bytesPending - inflater.remaining
                bytesPending -= consumed
                source.skip(consumed.toLong())
            }
            if (readBytes > 0) {
                tail.limit += readBytes
                sink.size += readBytes.toLong()
                return readBytes.toLong()
            }
            // Nothing was inflated: recycle the tail segment if it is still empty and
            // let the caller decide whether to read more input.
            if (tail.pos == tail.limit) {
                // An empty tail segment is removed and recycled so the sink never keeps an empty
                // segment.
                sink.head = tail.pop()
                SegmentPool.recycle(tail)
            }
            return 0
        } catch (e: DataFormatException) {
            throw IOException(e)
        }
    }

    override fun close() {
        // Closing again does nothing, and the inflater is ended before the source is closed.
        if (closed) return
        inflater.end()
        closed = true
        source.close()
    }

    override fun timeout(): Timeout {
        return source.timeout()
    }
}
