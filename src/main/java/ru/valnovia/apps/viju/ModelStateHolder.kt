package ru.valnovia.apps.viju

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * A screen model's state: the current [value], and observers that get each new value with the
 * one before it (null on the first delivery).
 */
class ModelStateHolder<M : Any>(initial: M) {
    private val liveData = MutableLiveData(initial)

    var value: M
        get() = liveData.value ?: throw IllegalStateException("No state")
        set(newValue) {
            liveData.value = newValue
        }

    fun current(): M = value

    /**
     * Delivers the current value at once (with null as the old one), then every change while
     * [owner] is at least started.
     */
    fun observe(owner: LifecycleOwner, callback: (old: M?, new: M) -> Unit) {
        var previous: M? = null
        liveData.observe(owner) { new ->
            if (new != null && new != previous) {
                val old = previous
                previous = new
                callback(old, new)
            }
        }
    }
}
