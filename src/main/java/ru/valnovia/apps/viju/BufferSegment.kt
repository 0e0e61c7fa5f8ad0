/*
 * Holds a fixed 8192-byte chunk in a circular doubly linked list of segments, where bytes from pos
 * up to limit are readable. Segments are unlinked with pop and spliced in with push. sharedCopy
 * lets two segments read one array. writeTo moves bytes into another segment, shifting that
 * segment's unread bytes to the front first when needed.
 */
package ru.valnovia.apps.viju

class BufferSegment {

    constructor() {
        data = ByteArray(8192)
        owner = true
        shared = false
    }

    constructor(data: ByteArray, pos: Int, limit: Int, shared: Boolean, owner: Boolean) {
        this.data = data
        this.pos = pos
        this.limit = limit
        this.shared = shared
        this.owner = owner
    }

    var owner: Boolean = false

    val data: ByteArray

    var pos: Int = 0

    var limit: Int = 0

    var shared: Boolean = false

    var next: BufferSegment? = null

    var prev: BufferSegment? = null

    fun pop(): BufferSegment? {
        // The list is circular, so a segment alone in it points to itself, and popping it returns
        // null instead of itself.
        val result = if (next !== this) next else null
        prev!!.next = next
        next!!.prev = prev
        next = null
        prev = null
        return result
    }

    fun push(segment: BufferSegment): BufferSegment {
        segment.prev = this
        segment.next = next
        next!!.prev = segment
        next = segment
        return segment
    }

    fun sharedCopy(): BufferSegment {
        val result = BufferSegment(data, pos, limit, true, false)
        // Both segments now read the same array, so this one is marked shared too. The copy is not
        // owner, so writeTo refuses to write into it.
        shared = true
        return result
    }

    fun writeTo(sink: BufferSegment, byteCount: Int) {
        check(sink.owner) {
            "only owner can write"
        }
        // Example: with sink pos 3000, limit 8000 and byteCount 2000, the sum 10000 exceeds 8192.
        // But 10000 - 3000 = 7000 fits, so the 5000 unread bytes move to index 0 and the write
        // ends at limit 7000.
        if ((sink.limit + byteCount) > 8192) {
            // Other segments read a shared sink's array, so its bytes cannot be moved in place.
            if (sink.shared) {
                throw IllegalArgumentException()
            } else {
                if (sink.limit + byteCount - sink.pos > 8192) throw IllegalArgumentException()
                // Move the sink's unread bytes to the front to make room.
                sink.data.copyInto(sink.data, 0, sink.pos, sink.limit)
                sink.limit -= sink.pos
                sink.pos = 0
            }
        }
        data.copyInto(sink.data, sink.limit, pos, pos + byteCount);
        sink.limit += byteCount;
        // Advancing pos consumes the copied bytes from this segment.
        pos += byteCount;
    }
}
