/*
 * Fold step that adds element to acc. Any element with the same key is replaced, and a
 * ContinuationInterceptor is kept at the end of the result.
 */
package ru.valnovia.apps.viju

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor

object CombineContexts : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        val nestedOne = acc.minusKey(element.key)
        return when {
            nestedOne !== EmptyCoroutineContext -> {
                // keep the interceptor last so it is found quickly
                val interceptor = nestedOne[ContinuationInterceptor.Key]
                if (interceptor == null) nestedOne + element else {
                    val left = nestedOne.minusKey(ContinuationInterceptor.Key)
                    // Example: acc = Dispatcher + Name with element Job gives Name + Job +
                    // Dispatcher. acc = Dispatcher alone gives Job + Dispatcher.
                    if (left === EmptyCoroutineContext) element + interceptor else
                        left + element + interceptor
                }
            }

            else -> element
        }
    }
}
