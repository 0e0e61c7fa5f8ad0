/*
 * Models a profile entity whose name comes from profileName; id, creation time and meta go to
 * BaseEntity.
 */
package ru.valnovia.apps.viju

import java.util.Calendar

class Profile(
    id: Long,
    createdAt: Calendar,
    meta: EntityMeta,
    private val profileName: String,
    override val avatar: String
) : BaseEntity(id, createdAt, meta), NamedEntity {

    override val name: String
        get() = profileName
}
