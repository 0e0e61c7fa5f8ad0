/*
 * Forwards each value to the wrapped collector; if that downstream emit throws, the error is
 * stored in the shared Ref before being rethrown, so the caller holding the Ref can see it.
 */
package ru.valnovia.apps.viju

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class CatchingFlowCollector<T>(
    private val collector: FlowCollector<T>,
    private val errorHolder: Ref.ObjectRef<Throwable>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        try {
            collector.emit(value)
        } catch (error: Throwable) {
            // Remember the downstream failure before passing it on
            errorHolder.element = error
            throw error
        }
    }

}
