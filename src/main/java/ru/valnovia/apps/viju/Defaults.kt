/*
 * Holds one shared empty array of continuations.
 */
package ru.valnovia.apps.viju

import kotlin.coroutines.Continuation

internal object Defaults {
    @JvmField
    val EMPTY_ARRAY: Array<Continuation<*>> = emptyArray()
}
