/*
 * Wraps an okio Sink so that each underlying write, flush and close runs between
 * AsyncTimeout.enter and exit. Large writes are fed through in chunks, which gives each chunk its
 * own timeout window instead of one window for the whole byteCount.
 */
package ru.valnovia.apps.viju

import java.io.IOException
import okio.Timeout
import okio.Sink
import okio.AsyncTimeout

class TimeoutSink constructor(
    private val timeout: AsyncTimeout,
    private val sink: Sink
) : Sink {

    override fun timeout(): Timeout {
        return timeout
    }

    override fun write(source: Buffer, byteCount: Long) {
        checkOffsetAndCount(source.size, 0L, byteCount)

        var remaining = byteCount
        while (remaining > 0L) {
            // Count how many bytes to write. This loop guarantees we split on a segment boundary.
            var toWrite = 0L
            // head!! and next!! assume the buffer holds at least remaining bytes, so the walk
            // reaches remaining before it runs out of segments.
            var s = source.head!!
            // Whole segments are added until the total reaches 65536 or covers remaining. For
            // example, with 8192-byte segments and 200000 bytes remaining, eight segments make
            // 65536 and the chunk is 65536 bytes. A chunk can pass 65536 by part of its last
            // segment.
            while (toWrite < 65536L) {
                val segmentSize = s.limit - s.pos
                toWrite += segmentSize
                if (toWrite >= remaining) {
                    toWrite = remaining
                    break
                }
                s = s.next!!
            }

            // Emit one write. Only this section is subject to the timeout.
            var throwOnTimeout = false
            timeout.enter()
            try {
                sink.write(source, toWrite)
                remaining -= toWrite
                // This flag is set only after a write that returned normally. The finally block
                // then raises a timeout only for that case, while failed writes are handled by the
                // catch.
                throwOnTimeout = true
            } catch (e: IOException) {
                // An IOException is replaced by a timeout exception, keeping it as the cause, when
                // exit reports that the deadline had already passed.
                throw if (timeout.exit()) timeout.newTimeoutException(e) else e
            } finally {
                val caughtException = timeout.exit()
                if (caughtException && throwOnTimeout) throw timeout.newTimeoutException(null)
            }
        }
    }

    override fun flush() {
        var throwOnTimeout = false
        timeout.enter()
        try {
            sink.flush()
            throwOnTimeout = true
        } catch (e: IOException) {
            throw if (timeout.exit()) timeout.newTimeoutException(e) else e
        } finally {
            val caughtException = timeout.exit()
            if (caughtException && throwOnTimeout) throw timeout.newTimeoutException(null)
        }
    }

    override fun close() {
        var throwOnTimeout = false
        timeout.enter()
        try {
            sink.close()
            throwOnTimeout = true
        } catch (e: IOException) {
            throw if (timeout.exit()) timeout.newTimeoutException(e) else e
        } finally {
            val caughtException = timeout.exit()
            if (caughtException && throwOnTimeout) throw timeout.newTimeoutException(null)
        }
    }

    override fun toString() = "AsyncTimeout.sink($sink)"
}
