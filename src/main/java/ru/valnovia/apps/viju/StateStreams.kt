package ru.valnovia.apps.viju

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/*
 * The coroutines state and shared flows under the names the change e-mail screen uses.
 */
typealias MutableStateStream<T> = MutableStateFlow<T>
typealias StateStream<T> = StateFlow<T>
typealias MutableCount<T> = MutableSharedFlow<T>
typealias SharedStream<T> = SharedFlow<T>
typealias EmittingStream<T> = MutableSharedFlow<T>

/**
 * Builds state flows.
 */
object StateStreams {
    fun <T> create(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

/**
 * Builds shared flows; bit 1 of defaults selects no replay, bit 2 suspending emitters.
 */
object SharedStreams {
    fun <T> create(replay: Int, onBufferOverflow: BufferOverflow?, defaults: Int): MutableSharedFlow<T> =
        MutableSharedFlow(
            replay = if (defaults and 1 != 0) 0 else replay,
            onBufferOverflow = if (defaults and 2 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow,
        )
}

/**
 * Read-only views of the mutable flows.
 */
object StreamUtils {
    fun <T> readOnlyState(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()

    fun <T> readOnlyShared(flow: MutableSharedFlow<T>): SharedFlow<T> = flow.asSharedFlow()
}

/**
 * Emits without suspending; false when the value could not be taken.
 */
fun <T> MutableSharedFlow<T>.tryPublish(value: T): Boolean = tryEmit(value)

/**
 * Sets the state flow's value.
 */
fun <T> MutableStateFlow<T>.update(value: T) {
    this.value = value
}

/**
 * Emits without suspending, as the screens' event channels publish.
 */
fun <T> MutableSharedFlow<T>.publish(value: T): Boolean = tryEmit(value)
