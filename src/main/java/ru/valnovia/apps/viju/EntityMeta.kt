package ru.valnovia.apps.viju

/**
 * What is attached to an entry (BaseEntity): its content's address, type and name.
 */
class EntityMeta(
    val content: String,
    val type: String,
    val name: String,
)
