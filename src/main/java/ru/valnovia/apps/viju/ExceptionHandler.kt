package ru.valnovia.apps.viju

/**
 * Handler callable as a function of a nullable Throwable; subclasses implement invoke and
 * handleException.
 */
abstract class IExceptionHandler : (Throwable?) -> Unit {
    abstract fun handleException(error: Throwable?)
}
