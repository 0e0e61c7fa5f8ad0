package ru.valnovia.apps.viju

import java.util.Calendar

/**
 * id, createdAt and nullable kind go to ProfileBase; name and avatar fulfil NamedEntity.
 */
class ProfileItem(
        id: Long,
        createdAt: Calendar,
        kind: ProfileKind?,
        override val name: String,
        override val avatar: String
) : ProfileBase(id, createdAt, kind), NamedEntity {

    /**
     * A client's profile: the client's token and the profile's data.
     */
    class Model(val clientToken: String, val profile: ProfileData)
}
