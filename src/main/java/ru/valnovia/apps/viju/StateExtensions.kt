package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.SharedFlow

/** State reads for Java callers. */
object StateExtensions {
    /** The state's current value (see currentValue). */
    @JvmStatic
    fun <T> valueOf(state: SharedFlow<T>): T? = state.currentValue()
}
