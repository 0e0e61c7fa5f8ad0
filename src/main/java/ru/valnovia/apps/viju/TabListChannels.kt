package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/*
 * The event channels of a tab's list (TabContentItemViewModel) and the rows they carry.
 */

/**
 * An event channel of a tab's view model whose events are lists of [T]: one value sent alone, or
 * a whole page. Events wait in a buffer until the screen collects them (the view model sends its
 * preloaded page before any view exists), and each event reaches one collector.
 */
class ListChannel<T> {

    private val events = Channel<List<T>>(Channel.BUFFERED)

    /** The events, each a list of values. */
    fun asFlow(): Flow<List<T>> = events.receiveAsFlow()

    /** The events as bare signals, for collectors that only need to know that one came. */
    fun asSignalFlow(): Flow<Unit> = asFlow().map { }

    suspend fun emit(value: T) {
        events.send(listOf(value))
    }

    /** Sends [value] from a coroutine launched in [scope]. */
    fun emitIn(scope: CoroutineScope, value: T) {
        scope.launch { emit(value) }
    }

    /** Sends a page of values at once. */
    @Suppress("UNCHECKED_CAST")
    fun add(scope: CoroutineScope, values: List<*>) {
        scope.launch { events.send(values as List<T>) }
    }

    /** A message of the channel (an error text): sent as one value. */
    fun sendMessage(scope: CoroutineScope, message: T) = emitIn(scope, message)

    /** A signal without values. */
    fun signal(scope: CoroutineScope) {
        scope.launch { events.send(emptyList()) }
    }

    fun sendEvent(scope: CoroutineScope) = signal(scope)
}

/** A new event channel of a tab's list. */
fun <T> ListFlow(): ListChannel<T> = ListChannel()

/**
 * The loading row at the end of a tab's list while a further page may come;
 * [isInitialScreen] when it stands in for the first content of the tab.
 */
@Parcelize
data class LoadingToken(val isInitialScreen: Boolean) : ParcelableModel

/** A row of a tab's list with its place in the list. */
data class IndexedListItem(val position: Int, val item: ParcelableModel)
