/*
 * Copies bytes from an Okio buffer to a Java output stream segment by segment, checking the
 * timeout before each write.
 */
package ru.valnovia.apps.viju

import java.io.OutputStream
import okio.Timeout
import okio.Sink

class OutputStreamSink(
    val outputStream: OutputStream,
    val timeout: Timeout
) : Sink {
    override fun write(source: Buffer, l: Long) {
        var l = l
        checkOffsetAndCount(source.size, 0, l)
        while (l > 0) {
            timeout.throwIfReached()
            val head = source.head!!
            // Writes at most the rest of the head segment. For example, if 10 bytes are requested
            // and 4 remain in the head, 4 are written and the loop continues with the next
            // segment.
            val toCopy = minOf(l, (head.limit - head.pos).toLong()).toInt()
            outputStream.write(head.data, head.pos, toCopy)

            head.pos += toCopy
            l -= toCopy.toLong()
            source.size -= toCopy.toLong()

            // A drained head segment is unlinked and returned to the pool.
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
        }
    }

    override fun flush() {
        outputStream.flush()
    }

    override fun close() {
        outputStream.close()
    }

    override fun timeout(): Timeout {
        return timeout
    }

    override fun toString(): String {
        return "sink($outputStream)"
    }
}
