/*
 * A completion handler node that lives in a JobSupport's state and can detach itself; job must be
 * set before dispose or toString reads it.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.JobSupport

abstract class JobNode : CompletionHandlerBase(), DisposableHandle, Incomplete {
    override val isActive: Boolean
        get() = true
    override val list: NodeList?
        get() = null

    override fun dispose() {
        // Detaches this node from the job's state; retries while the state is still this node
        val currentJob = job
        while (true) {
            val state = currentJob.state
            if (state !is JobNode) {
                if (state is Incomplete && state.list != null) {
                    remove()
                }
                return
            }
            // A different state means there is nothing to undo; a failed CAS means the state
            // changed, so the loop reads it again.
            if (state !== this || currentJob._state.compareAndSet(state, EMPTY_ACTIVE)) return
        }
    }

    override fun toString(): String = "${this::class.java.simpleName}@${this.hexAddress}[job@${job.hexAddress}]"

    lateinit var job: JobSupport
}
