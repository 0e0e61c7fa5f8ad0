package ru.valnovia.apps.viju

/** The lock-free task queue (LockFreeQueue) under the name TaskQueue extends. */
typealias TaskQueueBase<E> = LockFreeQueue<E>
