/*
 * Shared no-argument callback that does nothing when invoked.
 */
package ru.valnovia.apps.viju

public object EmptyCallback2 : () -> Unit {
    override operator fun invoke() = Unit
}
