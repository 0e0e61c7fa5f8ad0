package ru.valnovia.apps.viju

import java.util.Calendar

/**
 * A profile entry: its id, the time it was made and its kind (none where it has no kind).
 */
abstract class ProfileBase(
    val id: Long,
    val createdAt: Calendar,
    val kind: ProfileKind?,
)
