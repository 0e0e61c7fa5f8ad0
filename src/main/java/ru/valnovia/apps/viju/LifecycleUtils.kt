/*
 * Runs a suspending block on the main thread while a lifecycle is at least a given state: the
 * block executes on a queue dispatcher whose pending queue is handed to a LifecycleController, and
 * the controller is finished afterwards even if the block throws.
 */
package ru.valnovia.apps.viju

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

suspend fun <T> whenStateAtLeast(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.Main.immediate) {
        // The controller needs the caller's Job, so a call from a context without one fails at
        // once.
        val parent = coroutineContext[Job] ?: throw IllegalStateException(
            "when[State] methods should have a parent job"
        )
        val dispatcher = QueueDispatcher()
        val controller = LifecycleController(lifecycle, state, dispatcher.pendingQueue, parent)
        try {
            withContext(dispatcher, block)
        } finally {
            controller.finish()
        }
    }
