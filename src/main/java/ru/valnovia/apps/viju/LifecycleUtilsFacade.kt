package ru.valnovia.apps.viju

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * The functions of LifecycleUtils.kt under the name its callers give them.
 */
object LifecycleUtils {
    suspend fun <T> whenStateAtLeast(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        block: suspend CoroutineScope.() -> T,
    ): T = ru.valnovia.apps.viju.whenStateAtLeast(lifecycle, state, block)
}
