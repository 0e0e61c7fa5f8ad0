package ru.valnovia.apps.viju

import java.util.zip.Deflater
import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement
import okio.BufferedSink as ByteString
import okio.buffer

class DeflaterSink private constructor(
    private val sink: ByteString,
    private val deflater: Deflater
) : KotlinEngine {
    private var closed = false

    constructor(sink: KotlinEngine, deflater: Deflater) : this(sink.buffer(), deflater)

    override fun write(source: Buffer, byteCount: Long) {
        // Rejects a byteCount larger than the source size before anything is consumed.
        checkOffsetAndCount(source.size, 0, byteCount)
        var byteCount = byteCount
        while (byteCount > 0) {
            val head = source.head!!
            // At most one segment per pass: the rest of byteCount or the head's unread bytes.
            val toDeflate = minOf(byteCount, (head.limit - head.pos).toLong()).toInt()
            deflater.setInput(head.data, head.pos, toDeflate)

            deflate(false)

            // Input is marked consumed only after deflate returns, so a throwing deflate leaves
            // the source unadvanced.
            source.size -= toDeflate.toLong()
            head.pos += toDeflate
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }

            byteCount -= toDeflate.toLong()
        }
    }

    /**
     * Deflates the deflater's pending input into the sink's buffer until the deflater needs more
     * input. With [syncFlush] the deflater's pending output is flushed as well.
     */
    @IgnoreJRERequirement
    fun deflate(syncFlush: Boolean) {
        val buffer = sink.buffer
        while (true) {
            // Output goes straight into the tail segment's free space, 8192 minus its limit bytes.
            val segment = buffer.writableSegment(1)

            val deflated = if (syncFlush) {
                deflater.deflate(
                    segment.data, segment.limit, 8192 - segment.limit,
                    Deflater.SYNC_FLUSH
                )
            } else {
                deflater.deflate(segment.data, segment.limit, 8192 - segment.limit)
            }

            if (deflated > 0) {
                segment.limit += deflated
                buffer.size += deflated.toLong()
                sink.emitCompleteSegments()
            } else if (deflater.needsInput()) {
                if (segment.pos == segment.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    buffer.head = segment.pop()
                    SegmentPool.recycle(segment)
                }
                return
            }
        }
    }

    override fun close() {
        if (closed) return

        // Emit deflated data to the underlying sink. If this fails, we still need to close
        // the deflater and the sink; otherwise we risk leaking resources.
        var thrown: Throwable? = null
        try {
            deflater.finish()
            deflate(false)
        } catch (e: Throwable) {
            thrown = e
        }

        try {
            deflater.end()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }
        // Set even when a step threw, so a second close returns at once.
        closed = true

        // Only the first failure is rethrown; later ones are dropped.
        if (thrown != null) throw thrown
    }

    override fun timeout() = sink.timeout()

    override fun flush() {
        deflate(true)
        sink.flush()
    }

    override fun toString() = "DeflaterSink($sink)"
}
