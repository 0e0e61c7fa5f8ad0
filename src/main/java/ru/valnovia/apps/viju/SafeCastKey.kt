package ru.valnovia.apps.viju

import kotlin.coroutines.CoroutineContext

/**
 * Key for a subtype element E under base key B. safeCast returns the element as E, or null when it
 * is not one.
 */
public abstract class SafeCastKey<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    safeCast: (element: CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {

    public val safeCast: (element: CoroutineContext.Element) -> E? = safeCast

    // Topmost key: taken from the base key when it is a safe-cast key itself
    public val baseKey: CoroutineContext.Key<*> = if (baseKey is SafeCastKey<*, *>) baseKey.baseKey else baseKey
}
