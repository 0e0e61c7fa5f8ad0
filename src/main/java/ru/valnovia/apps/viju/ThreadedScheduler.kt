/*
 * Event loop base whose subclasses must supply their worker thread.
 */
package ru.valnovia.apps.viju

abstract class ThreadedScheduler : EventLoopBase() {

    abstract fun getWorkerThread(): Thread

    open fun scheduleRetry(delay: Long, time: tx0.b) {
        zk0.h.E0(delay, time)
    }
}
