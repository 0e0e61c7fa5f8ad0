package ru.valnovia.apps.viju

/**
 * Implementers expose both an id and a display name as non-null strings.
 */
interface NamedEntity {
    val id: String
    val name: String
}
