package ru.valnovia.apps.viju

/**
 * Implementers expose a display name and an avatar as non-null strings.
 */
interface NamedEntity {
    val name: String
    val avatar: String
}
