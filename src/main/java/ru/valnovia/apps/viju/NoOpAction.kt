/*
 * A function that takes any value and does nothing.
 */
package ru.valnovia.apps.viju

object NoOpAnyConsumer : Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        // Nothing
    }
}
