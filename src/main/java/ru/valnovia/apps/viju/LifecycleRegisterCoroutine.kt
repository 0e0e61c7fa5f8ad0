package ru.valnovia.apps.viju

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

// Adds the scope as an observer once the lifecycle is initialized, otherwise cancels the scope's job.
internal fun LifecycleCoroutineScopeImpl.registerLifecycle(): suspend CoroutineScope.() -> Unit = {
    if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
        // Registered as an observer, the scope can react to later lifecycle changes.
        lifecycle.addObserver(this@registerLifecycle)
    } else {
        // Only DESTROYED is below INITIALIZED, so a destroyed lifecycle cancels the scope at once.
        coroutineContext.cancel()
    }
}
