/*
 * Shared no-argument callback that does nothing when invoked.
 */
package ru.valnovia.apps.viju

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
