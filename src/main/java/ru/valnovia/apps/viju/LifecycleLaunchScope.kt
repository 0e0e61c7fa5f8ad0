package ru.valnovia.apps.viju

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Lifecycle-aware coroutine scope.
 */
abstract class LifecycleLaunchScope : CoroutineScope {

    abstract fun getLifecycle(): Lifecycle

    /**
     * Launches coroutine that will execute when the Lifecycle is at least STARTED.
     */
    fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job = launch {
        // The job starts at once, but block waits for STARTED. getLifecycle() is read when the
        // coroutine runs, not at call time.
        LifecycleUtils.whenStateAtLeast(getLifecycle(), Lifecycle.State.STARTED, block = block)
    }
}
