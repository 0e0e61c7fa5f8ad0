package ru.valnovia.apps.viju

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.channels.ProducerScope

open class BlockChannelFlow<T>(
    val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
) : ChannelFlow<T>(context, capacity, onBufferOverflow)
{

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
