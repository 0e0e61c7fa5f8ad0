package ru.valnovia.apps.viju

import java.util.ServiceLoader

/**
 * Finds the ExceptionHandler services registered on the class path.
 */
object ExceptionHandlerLoader {
    fun loadAll(): Iterator<ExceptionHandler> =
        ServiceLoader.load(ExceptionHandler::class.java, ExceptionHandler::class.java.classLoader).iterator()
}
