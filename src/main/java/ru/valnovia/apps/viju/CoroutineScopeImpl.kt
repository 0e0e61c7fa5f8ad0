/*
 * Wraps a fixed CoroutineContext as a ScopeProvider, exposing it through context and printing it
 * in toString.
 */
package ru.valnovia.apps.viju

import kotlin.coroutines.CoroutineContext

internal class CoroutineScopeImpl(
    val coroutineContext: CoroutineContext,
) : ScopeProvider {
    override val context: CoroutineContext get() = coroutineContext

    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
