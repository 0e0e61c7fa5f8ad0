package ru.valnovia.apps.viju

/**
 * A cancellation handler (the base of CancellationHandler2's handlers): invoked with the cancellation
 * cause, which may be null, it hands the cause to handleException.
 */
abstract class TaskState : (Throwable?) -> Unit {
    abstract fun handleException(cause: Throwable?)
}
