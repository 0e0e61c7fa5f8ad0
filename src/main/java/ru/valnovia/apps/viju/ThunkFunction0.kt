/*
 * Wraps a no-argument block as a function object that runs the block when invoked.
 */
package ru.valnovia.apps.viju

class ThunkFunction0 (
    val block: () -> Unit
) : () -> Unit {
    override fun invoke() {
        block.invoke()
    }
}
