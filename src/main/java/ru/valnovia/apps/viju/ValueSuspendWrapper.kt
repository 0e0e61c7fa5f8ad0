/*
 * Suspending source that emits its one stored value, including null, on every collect.
 */
package ru.valnovia.apps.viju

class ValueSuspendWrapper(
    private val value: Any?
) : SuspendingSource<Any?> {
    override suspend fun collect(c: Collector<Any?>) {
        c.emit(value)
    }
}
