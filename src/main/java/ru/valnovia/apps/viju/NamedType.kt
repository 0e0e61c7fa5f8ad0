package ru.valnovia.apps.viju

/**
 * A kind that names itself: its text is the simple name of its class, as the library's SerialKind.
 */
abstract class NamedType {
    override fun toString(): String = this::class.simpleName ?: "NamedType"
}
