/*
 * An unchecked exception that carries only a message text.
 */
package ru.valnovia.apps.viju

internal class ViewException(message: String) : RuntimeException(message)
