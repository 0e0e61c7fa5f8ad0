package ru.valnovia.apps.viju

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.internal.UNINITIALIZED

/**
 * Collects every flow in [flows] and passes their latest values to [transform]
 * once each of them has emitted at least one value.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T, R> combineInternal(
    collector: FlowCollector<R>,
    flows: Array<out Flow<T>>,
    arrayFactory: () -> Array<T>?,
    transform: suspend (FlowCollector<R>, Array<T>) -> Unit
) {
    coroutineScope {
        val size = flows.size
        // With no flows, this returns without calling transform.
        if (size == 0) return@coroutineScope
        var remaining = size // flows that have not delivered a first value yet
        val latestValues = arrayOfNulls<Any?>(size)
        // UNINITIALIZED marks empty slots, so a flow that emits null still counts as having
        // delivered a value.
        latestValues.fill(UNINITIALIZED)
        // The channel's capacity equals the number of flows.
        val resultChannel = Channel<IndexedValue<Any?>>(size)
        val openFlows = AtomicInteger(size)

        for (i in 0 until size) {
            launch { // launch coroutine for each input flow
                try {
                    flows[i].collect { value ->
                        resultChannel.send(IndexedValue(i, value))
                        yield() // <-- yield to consumer
                    }
                } finally {
                    // the last finished flow closes the channel
                    if (openFlows.decrementAndGet() == 0) resultChannel.close()
                }
            }
        }

        // batch number in which each index was last received
        val lastReceivedEpoch = ByteArray(size)
        // The epoch is a Byte and wraps after 256 batches. A stale mark that equals the wrapped
        // value only ends a batch sooner.
        var currentEpoch: Byte = 0

        while (true) { // produce output collective flow
            ++currentEpoch
            var element = resultChannel.receiveCatching().getOrNull() ?: break // closed and empty
            while (true) { // consume as much as was produced
                val index = element.index
                val previous = latestValues[index]
                latestValues[index] = element.value
                if (previous === UNINITIALIZED) --remaining
                // an index seen twice ends the batch
                if (lastReceivedEpoch[index] == currentEpoch) break
                lastReceivedEpoch[index] = currentEpoch
                element = resultChannel.tryReceive().getOrNull() ?: break
            }
            // Emit if all were received
            if (remaining == 0) {
                // Without a factory array, transform gets latestValues itself, which later batches
                // overwrite. Otherwise it gets a copy.
                val arr = arrayFactory()
                if (arr == null) {
                    transform(collector, latestValues as Array<T>)
                } else {
                    (latestValues as Array<T>).copyInto(arr)
                    transform(collector, arr)
                }
            }
        }
    }
}
