package ru.valnovia.apps.viju

import kotlin.coroutines.CoroutineContext

/**
 * Used as a fold step. Plus replaces an existing element with the same key, so later elements win.
 */
object CoroutineContextMerger : Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        // Copyable elements are added as their copy for the child context
        return acc + (if (element is CopyableContextElement) element.copyForChild() else element)
    }
}
