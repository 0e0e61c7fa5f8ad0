/*
 * A job that completes when it is cancelled and reports that it handles exceptions if any ancestor
 * does.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.Job

open class ScopeRootCheck(parent: Job?) : CancellableJob(true), CompletableTask {

    override val onCancelComplete: Boolean
        get() = true

    override val handlesException: Boolean

    init {
        attachParent(parent)
        // Walks up the parent chain until some job handles exceptions
        var result = false
        // Walks up through ParentJobChildHandle links after attachParent; the walk stops at the
        // first ancestor that handles exceptions or at a link of another kind.
        var job = (parentNode as? ParentJobChildHandle)?.parentJob
        while (job != null) {
            if (job.handlesException) {
                result = true
                break
            }
            job = (job.parentNode as? ParentJobChildHandle)?.parentJob
        }
        handlesException = result
    }
}
