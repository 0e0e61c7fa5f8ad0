package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * A hot flow of UI events. The same shared flow that [createChannel] builds, so either can stand
 * for the other.
 */
typealias EventFlow<T> = MutableSharedFlow<T>

/**
 * An event flow that keeps the latest event for a collector that subscribes later. A new event
 * replaces the kept one, so tryEmit never fails and a sender never suspends.
 */
fun <T> EventFlow(): EventFlow<T> =
    MutableSharedFlow(replay = 1, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.DROP_OLDEST)

/**
 * The events of [flow] for the screen to collect, each one as [flow] hands it out.
 */
fun <T> EventFlow(flow: Flow<T>): Flow<T> = flow

fun <T> eventFlow(): EventFlow<T> = EventFlow()

fun <T> mutableEventFlow(): MutableEventFlow<T> = MutableEventFlow()

/**
 * Sends [value] without suspending.
 */
fun <T> EventFlow<T>.emitNow(value: T) {
    tryEmit(value)
}

fun <T> EventFlow<T>.set(value: T) {
    tryEmit(value)
}

fun <T> EventFlow<T>.post(value: T) {
    tryEmit(value)
}

fun <T> EventFlow<T>.submit(value: T) {
    tryEmit(value)
}

object EventFlows {
    /**
     * [createChannel] with the default-argument mask of its callers: bit 1 keeps the default
     * capacity, bit 2 the default overflow strategy.
     */
    fun <T> create(capacity: Int, onBufferOverflow: BufferOverflow?, defaults: Int): EventFlow<T> =
        createChannel(
            if (defaults and 1 != 0) 0 else capacity,
            if (defaults and 2 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow,
        )
}

/**
 * The sending side of an [EventFlow]: every send is non-suspending, and the flow it wraps is
 * handed out read-only through [asLiveFlow] or as is through [asEventFlow].
 */
class MutableEventFlow<T> : Flow<T> {
    private val flow: EventFlow<T> = EventFlow()

    fun emit(value: T) {
        flow.tryEmit(value)
    }

    fun tryEmit(value: T): Boolean = flow.tryEmit(value)

    fun post(value: T) = emit(value)

    operator fun invoke(value: T) = emit(value)

    /**
     * A null value sends nothing.
     */
    fun offerNullable(value: T?) {
        if (value != null) {
            emit(value)
        }
    }

    fun asEventFlow(): EventFlow<T> = flow

    fun asLiveFlow(): Flow<T> = flow.asSharedFlow()

    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(collector)
    }
}

/**
 * One-shot events over a buffered channel: each event reaches one collector once and is not
 * repeated for a later one.
 */
class EventChannel<T> {
    private val channel = Channel<T>(Channel.BUFFERED)

    /**
     * Sends [value] from a coroutine launched in [scope], so the caller never suspends.
     */
    fun send(scope: CoroutineScope, value: T) {
        scope.launch {
            channel.send(value)
        }
    }

    /**
     * The events as a flow that may be collected again after a collector leaves.
     */
    fun receiveFlow(): Flow<T> = channel.receiveAsFlow()

    /**
     * The events as a flow that cancels the channel when its single collection ends.
     */
    fun consumeFlow(): Flow<T> = channel.consumeAsFlow()
}

fun EventChannel<Unit>.trigger(scope: CoroutineScope) = send(scope, Unit)

/**
 * A shared flow for the state pieces that a screen observes: it keeps the latest value for a
 * collector that comes later (after the view is re-created), and tryEmit never fails.
 */
fun <T> flowObserver(): MutableSharedFlow<T> =
    MutableSharedFlow(replay = 1, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.DROP_OLDEST)
