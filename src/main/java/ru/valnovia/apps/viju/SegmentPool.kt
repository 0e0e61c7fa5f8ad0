/*
 * Keeps buckets of reusable byte segments as lock-free linked stacks, picked by the current
 * thread's id. Each bucket's head stores the total pooled bytes in its limit. take briefly swaps
 * in emptySegment as a lock marker, and recycle drops the segment instead of retrying when the
 * bucket is locked, full or changed under it.
 */
package ru.valnovia.apps.viju

import java.util.concurrent.atomic.AtomicReference

object SegmentPool {
    val emptySegment = BufferSegment(ByteArray(0), 0, 0, shared = false, owner = false)

    /**
     * Rounds twice the processor count minus one down to a power of two so the mask in
     * currentBucket works, e.g. 4 processors give 7, then 4 buckets.
     */
    val bucketCount: Int = java.lang.Integer.highestOneBit(
        Runtime.getRuntime().availableProcessors() * 2 - 1
    )

    private val buckets: Array<AtomicReference<BufferSegment?>> = Array(bucketCount) {
        AtomicReference()
    }

    fun recycle(segment: BufferSegment) {
        require(segment.next == null && segment.prev == null)
        // Shared segments are never pooled.
        if (segment.shared) return

        val reference = currentBucket()
        val oldHead = reference.get()

        // emptySegment at the head means a take is in progress on this bucket.
        if (oldHead === emptySegment) return
        val length = oldHead?.limit ?: 0
        // A bucket holds at most 64 KiB of pooled segments.
        if (length >= 65536) return

        segment.next = oldHead
        segment.pos = 0
        // The head's limit tracks the total pooled bytes; each segment adds 8 KiB.
        segment.limit = length + 8192

        // A lost race drops the segment and unlinks it instead of retrying.
        if (!reference.compareAndSet(oldHead, segment)) {
            segment.next = null
        }
    }

    fun take(): BufferSegment {
        val reference = currentBucket()
        val segment = reference.getAndSet(emptySegment)

        // Another take holds this bucket, so a fresh segment is allocated.
        if (segment === emptySegment) return BufferSegment()
        if (segment == null) {
            reference.set(null)
            return BufferSegment()
        }

        // Restoring the rest of the stack also clears the lock marker.
        reference.set(segment.next)
        segment.next = null
        segment.limit = 0

        return segment
    }

    private fun currentBucket(): AtomicReference<BufferSegment?> {
        val hash = Thread.currentThread().id
        // E.g. thread id 13 with 4 buckets masks to index 1.
        val index = (hash and (bucketCount - 1L)).let {
            it.toInt()
        }

        return buckets[index]
    }
}
