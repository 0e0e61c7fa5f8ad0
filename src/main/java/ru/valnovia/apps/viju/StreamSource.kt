/*
 * Reads from an InputStream into a segmented Buffer. Each call checks the timeout first and then
 * fills at most the free room in the buffer's tail segment.
 */
package ru.valnovia.apps.viju

import java.io.IOException
import java.io.InputStream
import okio.Timeout

internal class StreamSource(
    private val input: InputStream,
    private val timeout: Timeout
) : ByteSource {

    override fun read(sink: Buffer, byteCount: Long): Long {
        // A zero count returns before the negative check, so 0 never throws.
        if (byteCount == 0L) return 0

        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }

        try {
            timeout.throwIfReached()
            val tail = sink.writableSegment(1)
            // A segment holds 8192 bytes.
            val maxToCopy = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
            val bytesRead = input.read(tail.data, tail.limit, maxToCopy)

            if (bytesRead == -1) {
                // At end of stream, a tail that was taken but left empty is unlinked and returned
                // to the pool.
                if (tail.pos == tail.limit) {
                    sink.head = tail.pop()
                    SegmentPool.recycle(tail)
                }
                return -1
            }

            tail.limit += bytesRead
            sink.size += bytesRead

            return bytesRead.toLong()
        } catch (e: AssertionError) {
            // AssertionErrors that wrap I/O failures are rethrown as IOException; all others pass
            // through unchanged.
            if (e.isWrappedIoError()) throw IOException(e)
            throw e
        }
    }

    override fun close() = input.close()

    override fun timeout(): Timeout = timeout

    override fun toString() = "source($input)"
}
