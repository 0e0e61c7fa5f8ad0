package ru.valnovia.apps.viju

import kotlin.coroutines.CoroutineContext

class ContinueUntilFinishedFilter() : (Boolean, CoroutineContext.Element) -> Boolean {
    /**
     * Fold step: once any visited element is a CopyableContextElement, the result stays true.
     */
    public operator override fun invoke(acc: Boolean, element: CoroutineContext.Element): Boolean = acc || element is CopyableContextElement
}
