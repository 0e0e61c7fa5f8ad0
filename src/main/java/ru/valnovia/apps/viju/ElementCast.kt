/*
 * Function object that narrows a coroutine context element to Dispatcher, returning null for any
 * other element, with one shared instance.
 */
package ru.valnovia.apps.viju

import kotlin.coroutines.CoroutineContext

class ElementCast : (CoroutineContext.Element) -> Dispatcher? {
    override fun invoke(it: CoroutineContext.Element): Dispatcher? = it as? Dispatcher

    companion object {
        val instance = ElementCast()
    }
}
