/*
 * A SavedStateHandler whose reduceState returns another ReducibleState of the same state type.
 */
package ru.valnovia.apps.viju

interface ReducibleState<S> : SavedStateHandler<S> {
    fun reduceState(): ReducibleState<S>
}
