package ru.valnovia.apps.viju

/**
 * Блок, передающий сборщик в [ChannelFlowOperator.flowCollect].
 */
fun <S, T> ChannelFlowOperator<S, T>.flowCollectBlock(): suspend (FlowCollector<T>) -> Unit =
    { collector -> flowCollect(collector) }
