/*
 * Carries a throwable in a coroutine context; the companion object is its key, so a context holds
 * at most one.
 */
package ru.valnovia.apps.viju

import kotlin.coroutines.CoroutineContext

internal class ThrowableContext(
        val throwable: Throwable
) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = Key

    companion object Key: CoroutineContext.Key<ThrowableContext>
}
