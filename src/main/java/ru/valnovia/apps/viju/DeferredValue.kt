package ru.valnovia.apps.viju

import kotlin.coroutines.CoroutineContext

open class DeferredValue<T>(context: CoroutineContext, cancellable: Boolean)
    : JobBase<T>(context, true, cancellable), DeferredHandle<T> {

    /**
     * Unchecked cast: because of erasure, a wrong result type fails only where the caller uses it.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun await(): T = this.awaitInternal() as T

    @Suppress("UNCHECKED_CAST")
    override fun getCompleted(): T = this.getCompletedInternal() as T
}
