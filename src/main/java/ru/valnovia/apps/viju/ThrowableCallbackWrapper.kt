/*
 * Forwards each Throwable unchanged to the wrapped block.
 */
package ru.valnovia.apps.viju

class ThrowableCallbackWrapper(
        private val block: (Throwable) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        block(e)
    }
}
