package ru.valnovia.apps.viju

import java.util.Calendar

/**
 * An entry with its id, the time it was made and what is attached to it (meta).
 */
abstract class BaseEntity(
    val id: Long,
    val createdAt: Calendar,
    val meta: EntityMeta,
)
