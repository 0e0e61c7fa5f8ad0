package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvProgram

/** A read-only state: its current value and its changes. */
typealias ValueFlow<T> = StateFlow<T>

/** A holder that starts with [value]. */
fun <T> MutableValueHolder(value: T): MutableValueHolder<T> = StateValueHolder(MutableStateFlow(value))

private class StateValueHolder<T>(private val state: MutableStateFlow<T>) :
    MutableValueHolder<T>, MutableStateFlow<T> by state {
    override var value: T
        get() = state.value
        set(value) {
            state.value = value
        }
}

/** Sets the current value (thread-safe; collectors see the latest value). */
fun <T> MutableValueHolder<T>.postValue(value: T) {
    this.value = value
}

/** The holder, read-only. */
fun <T> MutableValueHolder<T>.asValueFlow(): ValueFlow<T> = this

/** Sends [value] without suspending (EventFlow.post). */
fun <T> EventFlow<T>.send(value: T) = post(value)

/** Sends [value] without suspending (MutableEventFlow.emit). */
fun <T> MutableEventFlow<T>.send(value: T) = emit(value)

/** The events, read-only; [ListFlow.items] are the events kept for new collectors. */
fun <T> EventFlow<T>.asListFlow(): ListFlow<T> {
    val source = this
    return object : ListFlow<T> {
        override suspend fun collect(collector: FlowCollector<T>) = source.collect(collector)

        override val items: List<T> get() = source.replayCache
    }
}

/** Collects in [scope]: each value goes to [onNext], a failure to [onFailure]. */
fun <T> Flow<T>.subscribe(scope: CoroutineScope, onNext: (T) -> Unit, onFailure: (Throwable) -> Unit): Job =
    subscribeWithCallbacks(scope, onNext, onFailure)

/** Program of the API as the channel list shows it. */
fun TvProgram.toDtoProgram(): UiTvProgram = ContentMappersKt.toProgramDto(this)

/** The number, or 0 when there is none. */
fun Float?.toFloatOrZero(): Float = this ?: 0f
