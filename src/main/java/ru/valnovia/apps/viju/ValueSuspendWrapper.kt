package ru.valnovia.apps.viju

class ValueSuspendWrapper(
    private val value: Any?
) : SuspendingSource {
    /**
     * Emits the single held value, which may be null, once per collection.
     */
    override suspend fun collectInto(c: LoadState) {
        c.emit(value)
    }
}
