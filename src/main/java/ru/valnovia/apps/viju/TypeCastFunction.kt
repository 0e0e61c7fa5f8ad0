/*
 * Returns the context element as a CloseableDispatcher, or null when it is not one.
 */
package ru.valnovia.apps.viju

import kotlin.coroutines.CoroutineContext

object TypeCastFunction : (CoroutineContext.Element) -> CloseableDispatcher? {
    override fun invoke(value: CoroutineContext.Element): CloseableDispatcher? = value as? CloseableDispatcher
}
