package ru.valnovia.apps.viju

/**
 * Runs an undelivered-element callback and folds any throwable it raises into a
 * WrappedRuntimeException accumulator. The accumulator, new or unchanged, is returned for the next
 * call.
 */
internal object UndeliveredElementHandler {
    fun <E> handleUndeliveredElement(
        onUndeliveredElement: (E) -> Unit,
        element: E,
        exception: WrappedRuntimeException?
    ): WrappedRuntimeException? {
        try {
            onUndeliveredElement(element)
        } catch (t: Throwable) {
            // A new wrapper is made when there is none yet or the current one already has this
            // throwable as its cause. Otherwise the throwable is added as suppressed.
            if (exception == null || exception.cause === t) return WrappedRuntimeException(
                "Exception in undelivered element handler for $element",
                t
            )
            exception.addSuppressed(t)
            return exception
        }
        return exception
    }
}
