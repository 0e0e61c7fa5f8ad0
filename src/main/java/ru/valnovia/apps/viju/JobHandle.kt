/*
 * Disposable handle with an optional parent and a Boolean-returning child-cancellation callback.
 */
package ru.valnovia.apps.viju

interface JobHandle : Disposable2 {
    fun childCancelled(cause: Throwable?): Boolean

    val parent: CancellableJob?
}
