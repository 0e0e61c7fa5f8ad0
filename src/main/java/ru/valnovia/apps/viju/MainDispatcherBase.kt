/*
 * Base for main-thread coroutine dispatchers. It names itself Dispatchers.Main or
 * Dispatchers.Main.immediate when it is the holder's dispatcher or that dispatcher's immediate
 * variant, and otherwise shows its class name and identity hash.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineDispatcher

abstract class MainDispatcherBase : CoroutineDispatcher() {
    abstract val immediate: MainDispatcherBase

    fun describe(): String? {
        val main = MainDispatcherHolder.dispatcher
        return if (this === main) {
            "Dispatchers.Main"
        } else {
            // An UnsupportedOperationException from immediate counts as having no immediate
            // variant, so describe returns null.
            val immediate = try {
                main.immediate
            } catch (e: UnsupportedOperationException) {
                null
            }
            if (this === immediate) "Dispatchers.Main.immediate" else null
        }
    }

    override fun toString(): String = describe() ?: (this.javaClass.simpleName + "@" + this.identityHashCode())
}
