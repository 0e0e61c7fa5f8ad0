/*
 * When run, queues the wrapped task on the serial queue without running it.
 */
package ru.valnovia.apps.viju

class RunnableWrapper(

    val handler: SerialTaskQueue,
    val task: Runnable,

    ) : Runnable {

    override fun run() {
        handler.enqueue(task)
    }
}
