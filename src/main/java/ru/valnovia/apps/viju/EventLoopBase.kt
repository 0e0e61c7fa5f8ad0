/*
 * Counts the users sharing this loop and runs queued tasks one per call. The tasks sit in a lazily
 * created ring buffer that enqueue fills and processNextEvent drains. Shutdown runs once the last
 * user leaves.
 */
package ru.valnovia.apps.viju

internal abstract class EventLoopBase : DispatcherBase() {
    public open fun shutdown() {}

    private var useCount: Long = 0L

    private var shared: Boolean = false

    private var queue: ArrayQueue<ResumableTask<*>?>? = null

    public fun incrementUseCount(unconfined: Boolean = false) {
        useCount += delta(unconfined);
        if (!unconfined) shared = true
    }

    public fun decrementUseCount(unconfined: Boolean = false) {
        useCount -= delta(unconfined);
        // Any positive count keeps the loop alive. Shutdown needs a non-unconfined user to have
        // registered; for example, incrementUseCount() then decrementUseCount() goes from 1 to 0
        // and calls shutdown.
        if (useCount > 0) return;
        if (shared) shutdown()
    }

    // Unconfined users are counted in the upper 32 bits, all others in the lower ones
    public fun delta(unconfined: Boolean): Long = if (unconfined) (1L shl 32) else 1L

    /**
     * True once the count reaches 1 shl 32, meaning at least one unconfined user is counted.
     */
    public fun isActive(): Boolean = useCount >= delta(true)

    /**
     * Returns 0 when a task just ran and Long.MAX_VALUE when nothing was queued.
     */
    public open fun nextTime(): Long = if (processNextEvent()) 0L else Long.MAX_VALUE


    // Takes the first queued task, if any, and runs it
    public fun processNextEvent(): Boolean {
        val queue = this.queue ?: return false
        var removed: ResumableTask<*>? = null
        if (queue.head != queue.tail) {
            val elements = queue.elements
            val element = elements[queue.head]
            elements[queue.head] = null
            // The mask wraps the index, which works only when the array size is a power of two.
            queue.head = (queue.head + 1) and (elements.size - 1)
            removed = element as ResumableTask<*>
        }

        val task = removed ?: return false
        task.run()

        return true
    }

    public fun enqueue(task: ResumableTask<*>): Unit {
        val queue = this.queue ?: ArrayQueue<ResumableTask<*>?>().also { this.queue = it }
        val elements = queue.elements
        elements[queue.tail] = task
        queue.tail = (queue.tail + 1) and (elements.size - 1)
        // Tail landing on head means every slot is used, so capacity is ensured before the full
        // buffer reads as empty.
        if (queue.tail == queue.head) queue.ensureCapacity()

    }

    companion object {
        public const val NO_FLAGS: Int = 0
    }
}
