package ru.valnovia.apps.viju

class CollectToFunction(
    val channelFlow: ChannelFlow<Any?>
) : suspend (ProducerScope<Any?>) -> Unit {

    /**
     * Exposes collectTo as a suspend function value that takes the producer scope.
     */
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        channelFlow.collectTo(scope)
    }
}
