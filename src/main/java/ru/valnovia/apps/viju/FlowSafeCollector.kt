package ru.valnovia.apps.viju

/**
 * Fold step that compares the collector's context with the emitting context. The result is the
 * number of matching elements, or Integer.MIN_VALUE on a mismatch.
 */
class FlowSafeCollector(private val collector: bl3<*>) : (Int, o90.a) -> Int {

    override fun invoke(count: Int, element: o90.a): Int {
        val key = element.key
        val collectElement = collector.e.get(key)
        if (key === ju1.b.a) {
            val collectJob = collectElement as ju1?
            // Walks up through scope coroutines until the collecting job or a non-scope job is reached
            var emissionParentJob: ju1? = element as ju1
            while (emissionParentJob != null) {
                if (emissionParentJob === collectJob || emissionParentJob !is vm3<*>) break
                emissionParentJob = emissionParentJob.Z()?.parent
            }
            // error() throws IllegalStateException when the emission is not under the collecting
            // job.
            if (emissionParentJob !== collectJob) {
                error(
                    "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionParentJob, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                )
            }
            // The job element is counted only when the collector's context also has one.
            return if (collectJob != null) count + 1 else count
        }
        return if (element !== collectElement) Integer.MIN_VALUE else count + 1
    }
}
