package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Events pass through a buffered channel, so each value reaches one collector, and values sent
 * before anyone collects wait in the buffer.
 */
class SingleFlowEvent<T> {

 /**
   * Channel that is used to send event
   */
  private val channel = Channel<T>(capacity = Channel.BUFFERED)

  /**
   * Sends an event, suspending while the channel buffer is full.
   */
  suspend fun emit(value: T) {
    channel.send(value)
  }

  /**
   * Sends [value] from a coroutine launched in [scope].
   */
  fun tryEmit(scope: CoroutineScope, value: T) {
    scope.launch {
      emit(value)
    }
  }

  /**
   * Same as [tryEmit]: sends [value] from a coroutine launched in [scope] (the form the player's
   * Java buttons call).
   */
  fun send(scope: CoroutineScope, value: T) = tryEmit(scope, value)

  /**
   * Flow of the events; each event is received by a single collector.
   */
  fun getFlow(): Flow<T> {
    return channel.receiveAsFlow()
  }

  /**
   * Same as [getFlow], wrapped in [FlowWrapper].
   */
  fun getSharedFlow(): Flow<T> {
    return FlowWrapper(channel.receiveAsFlow())
  }

  /**
   * Sends a `null` event from a coroutine launched in [scope].
   */
  @Suppress("UNCHECKED_CAST")
  fun call(scope: CoroutineScope) {
    scope.launch {
      // The unchecked cast lets a null event pass for any T, including a non-null T.
      emit(null as T)
    }
  }
}
