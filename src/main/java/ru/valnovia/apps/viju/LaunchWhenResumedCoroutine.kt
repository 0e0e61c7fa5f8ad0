// LifecycleCoroutineScope.lifecycle is internal to the lifecycle library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valnovia.apps.viju

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope

/**
 * Holds a block to run against the lifecycle of scope.
 */
class LaunchWhenResumedCoroutine(
    val scope: LifecycleCoroutineScope,
    val block: suspend CoroutineScope.() -> Unit
) {
    suspend fun run() {
        // Suspends until the lifecycle is at least RESUMED, runs block there, pausing it while the
        // state is lower, and returns when block completes.
        whenStateAtLeast(scope.lifecycle, Lifecycle.State.RESUMED, block)
    }
}
