/*
 * A coroutine context element that saves and restores a state of type S.
 */
package ru.valnovia.apps.viju

import kotlin.coroutines.CoroutineContext

interface SavedStateHandler<S> : CoroutineContext.Element {
    fun saveState(context: CoroutineContext, state: S)
    fun restoreState(context: CoroutineContext): S
}
