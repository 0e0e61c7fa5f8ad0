/*
 * Folds over the elements of an emitting coroutine context. Each element is compared with the
 * element under the same key in the collector's context, and each match adds one to the count. For
 * the Job.b.a key, it walks the emitter's job ancestry and throws IllegalStateException if the
 * walk does not end at the collector's job. Any other mismatched element returns Integer.MIN_VALUE
 * instead of the running count.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.Job

class FlowSafeCollector(private val collector: bl3<*>) : (Int, CoroutineContext.a) -> Int {

    override fun invoke(count: Int, element: CoroutineContext.a): Int {
        val key = element.key
        val collectElement = collector.e.get(key)
        if (key === Job.b.a) {
            val collectJob = collectElement as Job?
            // Walks up through scope coroutines until the collecting job or a non-scope job is reached
            var emissionParentJob: Job? = element as Job
            while (emissionParentJob != null) {
                if (emissionParentJob === collectJob || emissionParentJob !is vm3<*>) break
                emissionParentJob = emissionParentJob.Z()?.parent
            }
            if (emissionParentJob !== collectJob) {
                error(
                    "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionParentJob, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                )
            }
            // A collector context without a job leaves the count unchanged; for example, a count
            // of 2 stays 2.
            return if (collectJob != null) count + 1 else count
        }
        return if (element !== collectElement) Integer.MIN_VALUE else count + 1
    }
}
