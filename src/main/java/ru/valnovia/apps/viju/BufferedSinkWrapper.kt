/*
 * Buffers writes in memory in front of an okio sink. Each typed write goes into the buffer, and
 * then emitCompleteSegments pushes only the byte count reported by completeSegmentByteCount to the
 * sink, so a partial tail stays buffered. emit pushes everything, and flush pushes everything and
 * then flushes the sink. close pushes the remainder, closes the sink and marks the wrapper closed.
 * Most write methods call check first, which throws IllegalStateException once closed is true.
 */
package ru.valnovia.apps.viju

import java.nio.ByteBuffer

internal class BufferedSinkWrapper(
    val sink: okio.Sink
) : WriteChannel {
    /**
     * Holds bytes not yet handed to the sink; buffer() exposes this same instance to callers.
     */
    val buffer = Buffer()
    /**
     * Set only at the end of close, even when writing or closing threw, so a later close returns
     * early.
     */
    var closed = false

    override fun write(source: ByteBuffer): Int {
        check(!closed) { "closed" }
        // Returns the count reported by buffer.write, after any complete segments have gone to the
        // sink.
        return buffer.write(source).also { emitCompleteSegments() }
    }

    override fun writeAll(source: ByteSource): Long {
        var totalBytesRead = 0L
        while (true) {
            // Source must be a StreamSource or the cast throws; each pass reads up to 8192 bytes,
            // e.g. 20000 bytes arrive as 8192, 8192, 3616, then -1 ends the loop and 20000 is
            // returned.
            val readCount = (source as StreamSource).read(buffer, 8192L)
            if (readCount == -1L) break
            totalBytesRead += readCount
            // Emitting after every pass keeps at most a partial tail buffered instead of the whole
            // source.
            emitCompleteSegments()
        }
        return totalBytesRead
    }

    override fun writeByteString(byteString: LogFields): WriteChannel {
        check(!closed) { "closed" }
        buffer.write(byteString)
        emitCompleteSegments()
        return this
    }

    override fun writeBytes(source: ByteArray): WriteChannel {
        check(!closed) { "closed" }
        buffer.write(source)
        emitCompleteSegments()
        return this
    }

    override fun writeBytes(source: ByteArray, offset: Int, byteCount: Int): WriteChannel {
        check(!closed) { "closed" }
        buffer.write(source, offset, byteCount)
        emitCompleteSegments()
        return this
    }

    override fun write2(source: Buffer, byteCount: Long) {
        check(!closed) { "closed" }
        buffer.write2(source, byteCount)
        emitCompleteSegments()
    }

    override fun writeUtf8(string: String): WriteChannel {
        check(!closed) { "closed" }
        buffer.writeUtf8(string)
        emitCompleteSegments()
        return this
    }

    override fun writeByte(byte: Int): WriteChannel {
        check(!closed) { "closed" }
        buffer.writeByte(byte)
        emitCompleteSegments()
        return this
    }

    override fun writeShort(short: Int): WriteChannel {
        check(!closed) { "closed" }
        buffer.writeShort(short)
        emitCompleteSegments()
        return this
    }

    override fun writeIntLe(int: Int): WriteChannel {
        check(!closed) { "closed" }
        buffer.writeIntLe(int)
        emitCompleteSegments()
        return this
    }

    override fun writeDecimalLong(long: Long): WriteChannel {
        check(!closed) { "closed" }
        buffer.writeDecimalLong(long)
        emitCompleteSegments()
        return this
    }

    override fun writeHexadecimalLong(long: Long): WriteChannel {
        check(!closed) { "closed" }
        buffer.writeHexadecimalLong(long)
        return emitCompleteSegments()
    }

    override fun emitCompleteSegments(): WriteChannel {
        check(!closed) { "closed" }
        val byteCount = buffer.completeSegmentByteCount()
        // Nothing is written when the count is zero, so small writes just accumulate.
        if (byteCount > 0L) sink.write2(buffer, byteCount)
        return this
    }

    /**
     * Unlike flush, this leaves the sink itself unflushed.
     */
    override fun emit(): WriteChannel {
        check(!closed) { "closed" }
        val byteCount = buffer.size
        if (byteCount > 0L) sink.write2(buffer, byteCount)
        return this
    }

    override fun buffer(): Buffer {
        return buffer
    }

    override fun flush() {
        check(!closed) { "closed" }
        val byteCount = buffer.size
        if (byteCount > 0L) sink.write2(buffer, byteCount)
        sink.flush()
    }

    override fun isOpen(): Boolean {
        return !closed
    }

    override fun close() {
        // Repeated close is a no-op.
        if (closed) return
        // Emit buffered data to the underlying sink. If this fails, we still need
        // to close the sink; otherwise we risk leaking resources.
        var thrown: Throwable? = null
        try {
            val byteCount = buffer.size
            if (byteCount > 0L) sink.write2(buffer, byteCount)
        } catch (e: Throwable) {
            thrown = e
        }

        try {
            sink.close()
        } catch (e: Throwable) {
            // The first failure wins; a close failure surfaces only when the final write
            // succeeded.
            if (thrown == null) thrown = e
        }

        // Marked closed before rethrowing, so a failed close still leaves the wrapper closed.
        closed = true
        if (thrown != null) throw thrown
    }

    override fun timeout(): SinkTimeout {
        return sink.timeout()
    }

    override fun toString(): String {
        return "buffer($sink)"
    }
}
