
/*
 * Wraps a ChannelFlow as a suspending producer block: invoking it hands the given ProducerScope to
 * the flow's collectTo, so the flow's output goes to that producer.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.channels.ProducerScope

class CollectToFunction(
    val channelFlow: ChannelFlow<Any?>
) : suspend (ProducerScope<Any?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Any?>) {
        channelFlow.collectTo(scope)
    }
}
