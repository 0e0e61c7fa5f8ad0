/*
 * Contract for resuming a continuation after a delay given in milliseconds.
 */
package ru.valnovia.apps.viju

interface ResumeScheduler {
    fun scheduleResumeAfterDelay(timeMillis: Long, continuation: ResumableContinuation2<in Unit>)
}
