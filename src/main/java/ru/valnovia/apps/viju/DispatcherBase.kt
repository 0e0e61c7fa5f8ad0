/*
 * Provides a base for coroutine interceptors that pass blocks of work to a scheduler chosen by
 * subclasses. dispatch forwards to the abstract dispatchInternal. Each intercepted continuation is
 * wrapped in a DispatchedContinuation bound to this dispatcher. The polymorphic Key lets lookups
 * by ContinuationInterceptor or by this class find the same element.
 */
package ru.valnovia.apps.viju

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey

/**
 * Base class for [ContinuationInterceptor] implementations that dispatch blocks of code.
 */
abstract class DispatcherBase : AbstractCoroutineContextElement(ContinuationInterceptor),
    ContinuationInterceptor {
    @OptIn(ExperimentalStdlibApi::class)
    public companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, DispatcherBase>(
        ContinuationInterceptor,
        {
            /**
             * Interceptors of other types give null, so a lookup by Key misses them instead of
             * failing a cast.
             */
            return@AbstractCoroutineContextKey it as? DispatcherBase
        })

    public open fun dispatch(context: CoroutineContext, block: Runnable) {
        dispatchInternal(context, block)
    }

    /**
     * Every dispatcher except Unconfined asks to be dispatched.
     */
    public open fun isDispatchNeeded(context: CoroutineContext): Boolean {
        return this !is Unconfined
    }

    public abstract fun dispatchInternal(context: CoroutineContext, block: Runnable)

    // Ищет элемент и по полиморфному ключу диспетчера
    @OptIn(ExperimentalStdlibApi::class)
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        getPolymorphicElement(key)

    @OptIn(ExperimentalStdlibApi::class)
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        minusPolymorphicKey(key)

    override fun toString(): String {
        return "${this::class.java.simpleName}@${hexAddress(this)}"
    }

    public final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        DispatchedContinuation(this, continuation)

    /**
     * The cast holds only for continuations wrapped by interceptContinuation.
     */
    final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        (continuation as DispatchedContinuation<*>).release()
    }
}
