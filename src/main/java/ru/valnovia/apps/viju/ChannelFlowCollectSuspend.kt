package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.FlowCollector

/**
 * Блок, передающий сборщик в [ChannelFlowOperator.flowCollect].
 */
fun <S, T> ChannelFlowOperator<S, T>.flowCollectBlock(): suspend (FlowCollector<T>) -> Unit =
    { collector -> flowCollect(collector) }
