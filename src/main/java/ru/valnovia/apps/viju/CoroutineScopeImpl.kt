package ru.valnovia.apps.viju

internal class CoroutineScopeImpl(
    override val coroutineContext: CoroutineContext,
) : ScopeProvider {

    /**
     * The string form includes the whole wrapped coroutine context.
     */
    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
