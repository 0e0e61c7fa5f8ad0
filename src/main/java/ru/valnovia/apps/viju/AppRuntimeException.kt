/*
 * Base unchecked exception whose toString prints only the concrete class name, never the message.
 */
package ru.valnovia.apps.viju

abstract class AppRuntimeException(
    message: String?
) : RuntimeException(message) {
    constructor() : this(null)

    override fun toString(): String = this::class.java.getName()
}
