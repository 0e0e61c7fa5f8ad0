/*
 * Turns an optional producer into a ComponentParams source; it returns null if no producer was
 * given.
 */
package ru.valnovia.apps.viju

class NullableLambdaWrapper(private val producer: (() -> Any?)?) : () -> ComponentParams? {
    override fun invoke(): ComponentParams? = producer?.invoke() as ComponentParams?
}
