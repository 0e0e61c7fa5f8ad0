/*
 * Creates shared flows and runs flow collection in a LifecycleOwner's lifecycleScope. The three
 * collect helpers differ only in the state they require (resumed, started or created); collection
 * pauses while the owner is below that state and is cancelled when it is destroyed.
 */
package ru.valnovia.apps.viju

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// Shared flow that replays the latest emitted value to new collectors
fun <E> createChannel(
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): MutableSharedFlow<E> {
    // The buffer is replay plus capacity, so it has one slot by default. Emit never suspends when
    // there are no subscribers, but it suspends while the slot holds a value that a subscriber has
    // not yet taken.
    return MutableSharedFlow(1, capacity, onBufferOverflow)
}

fun <T> Flow<T>.collectIn(owner: LifecycleOwner, action: (T) -> Unit) =
    owner.lifecycleScope.launchWhenResumed {
        collect {
            action(it)
        }
    }

fun <T> Flow<T>.collectLatestIn(owner: LifecycleOwner, action: (T) -> Unit) =
    owner.lifecycleScope.launchWhenStarted {
        collectLatest {
            action(it)
        }
    }

fun <T> Flow<T>.collectInScope(owner: LifecycleOwner, action: (T) -> Unit) =
    owner.lifecycleScope.launchWhenCreated {
        collect {
            action(it)
        }
    }

fun <T> MutableSharedFlow<T>.emitIn(scope: CoroutineScope, element: T) = scope.launch {
    emit(element)
}
