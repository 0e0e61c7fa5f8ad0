package ru.valnovia.apps.viju

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.CoroutineContext

open class BlockChannelFlow<T>(
    val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
) : ChannelFlow<T>(context, capacity, onBufferOverflow)
{

    /** The block produces the flow's values into the channel's producer scope. */
    override suspend fun collectTo(scope: ProducerScope<T>) = block(scope)

    /** The same block over a fused context, capacity or overflow policy. */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        BlockChannelFlow(block, context, capacity, onBufferOverflow)

    /**
     * Produces "block[<block>] -> " followed by the ChannelFlow description.
     */
    override fun toString(): String {
        return StringBuilderFactory.create("block[")
            .append(block).append("] -> ")
            .append(super.toString())
            .toString()
    }
}
