package ru.valnovia.apps.viju

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] on the lifecycle library's pausing dispatcher: it waits while [lifecycle] is below
 * [state] and is cancelled when the lifecycle is destroyed.
 */
suspend fun <T> whenStateAtLeast(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> T,
): T = lifecycle.whenStateAtLeast(state, block)

/**
 * The whenStateAtLeast above under the object name its callers give it.
 */
object LifecycleUtils {
    suspend fun <T> whenStateAtLeast(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        block: suspend CoroutineScope.() -> T,
    ): T = ru.valnovia.apps.viju.whenStateAtLeast(lifecycle, state, block)
}
