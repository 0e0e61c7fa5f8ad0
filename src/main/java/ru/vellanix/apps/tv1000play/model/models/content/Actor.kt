package ru.vellanix.apps.tv1000play.model.models.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.valnovia.apps.viju.vw1

/** Actor of a title. */
@Serializable
data class Actor(
    @JvmField val id: String,
    @SerialName("first_name")
    @JvmField val firstName: String = "",
    @SerialName("last_name")
    @JvmField val lastName: String = "",
    @SerialName("photo_url")
    @JvmField val photoUrl: String = "",
) {
    /** The generated serializer under the vw1 names, for hand-written serializers (Movie). */
    object Serializer : vw1<Actor> by vw1.of(serializer())
}
