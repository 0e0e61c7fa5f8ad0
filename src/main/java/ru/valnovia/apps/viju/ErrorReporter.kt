package ru.valnovia.apps.viju

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * Coroutine-scope and collection helpers of the standard libraries under one name.
 */
object ErrorReporter {
    /**
     * A scope over the given context; like CoroutineScope(context), a Job is added when the
     * context has none, so the scope can be cancelled.
     */
    @JvmStatic
    fun scopeOf(context: kotlin.coroutines.CoroutineContext): ScopeProvider {
        val scopeContext = if (context[Job] != null) context else context + Job()
        return CoroutineScopeImpl(scopeContext)
    }

    /**
     * Cancels the scope's job and with it every coroutine started in the scope.
     */
    @JvmStatic
    fun cancel(scope: ScopeProvider, cause: CancellationException?) {
        val job = scope.context[Job]
            ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope")
        job.cancel(cause)
    }

    /**
     * Initial capacity of a hash map that holds expectedSize entries without rehashing.
     */
    @JvmStatic
    fun mapCapacity(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> ((expectedSize / 0.75F) + 1.0F).toInt()
        else -> Int.MAX_VALUE
    }

    /**
     * The flow with its upstream run on the given dispatcher (flowOn).
     */
    @JvmStatic
    fun <T> withDispatcher(flow: Flow<T>, dispatcher: TaskDispatcher): Flow<T> = flow.performOn(dispatcher)
}
