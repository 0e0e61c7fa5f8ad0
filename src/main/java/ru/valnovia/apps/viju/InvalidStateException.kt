/*
 * Declares an IllegalStateException subtype that carries only a message.
 */
package ru.valnovia.apps.viju

class InvalidStateException(message: String) : IllegalStateException(message)
