/*
 * Shared Action6 whose invoke does nothing, for callers needing a no-op.
 */
package ru.valnovia.apps.viju

object NoOpAction6 : Action6<Unit> {
    override fun invoke() {}
}
