/*
 * Collects the flow and passes every emitted value to action. subscribe suspends until the flow
 * completes or the calling coroutine is cancelled.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeWhenResumed(
    private val flow: Flow<Any>,
    private val action: (Any) -> Unit
) {

    suspend fun subscribe() {
        flow.collect(SubscribeCollector(action))
    }

    private class SubscribeCollector(
        private val action: (Any) -> Unit
    ) : FlowCollector<Any> {

        override suspend fun emit(value: Any) {
            action(value)
        }
    }
}
