package ru.valnovia.apps.viju

/**
 * Gives each thread one EventLoopBase: the first call on a thread creates a ThreadBoundEventLoop
 * for it and stores it, and later calls return the stored one.
 */
internal object ThreadLocalEventLoop {
    internal val eventLoop: ThreadLocal<EventLoopBase?> = ThreadLocal()

    internal fun currentEventLoop(): EventLoopBase {
        return eventLoop.get() ?: ThreadBoundEventLoop(Thread.currentThread()).also { eventLoop.set(it) }
    }
}
