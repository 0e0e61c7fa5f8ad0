/*
 * Adapts a ReceiveChannel into a fusible ChannelFlow. Collecting it either pulls elements straight
 * from the channel, or, once a buffer capacity has been fused in, goes through ChannelFlow's own
 * producer, which feeds the channel into a SendingCollector via collectTo. When shouldConsume is
 * set, an atomic flag lets the channel be collected only once across both paths.
 */
package ru.valnovia.apps.viju

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

internal class ConsumeAsFlow<T>(
    private val channel: ReceiveChannel<T>,
    private val shouldConsume: Boolean,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.Factory.OPTIONAL_CHANNEL,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * Written only through consumedUpdater so that the check-and-set in markConsumed is atomic;
     * AtomicIntegerFieldUpdater requires the field to be volatile.
     */
    @Volatile
    private var consumed = 0 // 0 -- not consumed yet, 1 -- consumed

    /**
     * Fusing with operators such as buffer or flowOn yields a new instance over the same channel
     * with the merged settings.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> = ConsumeAsFlow(channel, shouldConsume, context, capacity, onBufferOverflow)

    override suspend fun collectTo(scope: ProducerScope<T>) {
        SendingCollector(scope).emitAllImpl(channel, shouldConsume)
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            // Fast path: emit straight from the channel without an intermediate buffer
            markConsumed()
            collector.emitAllImpl(channel, shouldConsume)
            return
        }
        super.collect(collector)
    }

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> {
        markConsumed()
        return if (capacity == Channel.OPTIONAL_CHANNEL) channel else super.produceImpl(scope)
    }

    private fun markConsumed() {
        // getAndSet returns the previous value, so the first caller sees 0 and proceeds while any
        // later caller sees 1 and throws; without shouldConsume nothing is tracked.
        if (shouldConsume && consumedUpdater.getAndSet(this, 1) != 0) {
            throw IllegalStateException("ReceiveChannel.consumeAsFlow can be collected just once")
        }
    }

    override fun additionalToStringProps() = "channel=$channel"

    private companion object {
        private val consumedUpdater = AtomicIntegerFieldUpdater.newUpdater(
            ConsumeAsFlow::class.java, "consumed")
    }
}
