/*
 * A plain RuntimeException subclass that takes a nullable message and a nullable cause.
 */
package ru.valnovia.apps.viju

public class WrappedRuntimeException(message: String?, cause: Throwable?) : RuntimeException(message, cause)
