package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.flowOn

/**
 * Small flow helpers the view models and repositories call by name.
 */
object FlowOps {

    /** The events, read-only ([EventFlow.asListFlow]). */
    @JvmStatic
    fun <T> asReadOnly(flow: EventFlow<T>): ListFlow<T> = flow.asListFlow()

    /** [source] with its upstream work run on [dispatcher]. */
    @JvmStatic
    fun <T> runOn(source: SuspendingSource<T>, dispatcher: TaskDispatcher): SuspendingSource<T> =
        source.flowOn(dispatcher)
}

/** Same as [FlowOps.asReadOnly]. */
fun <T> asReadOnly(flow: EventFlow<T>): ListFlow<T> = FlowOps.asReadOnly(flow)

/** Same as [FlowOps.asReadOnly]. */
@JvmName("asReadOnlyExtension")
fun <T> EventFlow<T>.asReadOnly(): ListFlow<T> = FlowOps.asReadOnly(this)
