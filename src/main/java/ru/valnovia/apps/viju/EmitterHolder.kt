package ru.valnovia.apps.viju

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Calling it returns either Unit or the coroutine suspension marker, so callers must check the
 * result.
 */
object EmitterHolder {

    // The suspending emit seen as a plain function of (collector, value, continuation).
    @JvmField
    val emitterFunction: Function3<FlowCollector<Any?>, Any?, Continuation<in Unit>, Any?> =
        (FlowCollector<Any?>::emit as Function3<FlowCollector<Any?>, Any?, Continuation<in Unit>, Any?>)
}
