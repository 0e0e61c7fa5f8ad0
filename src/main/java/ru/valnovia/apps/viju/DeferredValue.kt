@file:OptIn(InternalCoroutinesApi::class)

package ru.valnovia.apps.viju

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.selects.SelectClause1

open class DeferredValue<T>(context: CoroutineContext, cancellable: Boolean)
    : JobBase<T>(context, true, cancellable), DeferredHandle<T> {

    /**
     * Unchecked cast: because of erasure, a wrong result type fails only where the caller uses it.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun await(): T = this.awaitInternal() as T

    @Suppress("UNCHECKED_CAST")
    override fun getCompleted(): T = this.getCompletedInternal() as T

    /**
     * The value the coroutine completed with; kept here when it completes normally.
     */
    @Volatile
    private var completedValue: T? = null

    override fun onCompleted(value: T) {
        completedValue = value
    }

    /**
     * Throws IllegalStateException while the job is not completed, and the exception it failed
     * with when it failed; otherwise gives the value it completed with.
     */
    private fun getCompletedInternal(): Any? {
        getCompletionExceptionOrNull()?.let { throw it }
        return completedValue
    }

    @Suppress("UNCHECKED_CAST")
    override val onAwait: SelectClause1<T>
        get() = onAwaitInternal as SelectClause1<T>
}
