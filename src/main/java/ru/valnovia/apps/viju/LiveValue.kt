/*
 * Wraps a ValueLiveData with a fallback initial value and delivers each change as a (previous,
 * new) pair.
 */
package ru.valnovia.apps.viju

import androidx.lifecycle.LifecycleOwner

class LiveValue<T : Any?>(private val initialValue: T) {
    val liveData = ValueLiveData(initialValue)

    fun currentValue(): T = liveData.value ?: initialValue

    fun observe(lifecycle: LifecycleOwner, callback: (T, T) -> Unit) {
        var previous: T? = null
        val onChanged: (T) -> Unit = { value ->
            value?.let {
                // The first non-null delivery passes null as previous. Null values never reach the
                // callback.
                callback(previous as T, it)
                previous = it
            }
        }

        var current = currentValue()
        onChanged(current)
        liveData.observe(lifecycle) { value ->
            // The current value has already been delivered above
            if (value != current) {
                current = value
                onChanged(value)
            }
        }
    }
}
