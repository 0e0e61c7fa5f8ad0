@file:Suppress("DEPRECATION_ERROR")

package ru.valnovia.apps.viju

import kotlinx.coroutines.Job
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.ChildJob

/**
 * Links a child job to the job this node is attached to.
 */
class ParentJobChildHandle(
    @JvmField val parentJob: ChildJob
) : JobNode(), ChildHandle {
    override val parent: Job get() = job
    override fun childCancelled(cause: Throwable): Boolean = job.childCancelled(cause)
    /**
     * Called with the job's terminal cause. The child is notified with the job itself rather than
     * the cause.
     */
    override fun invoke(cause: Throwable?) = parentJob.parentCancelled(job)
}
