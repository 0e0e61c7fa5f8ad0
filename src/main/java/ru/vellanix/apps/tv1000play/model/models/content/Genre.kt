package ru.vellanix.apps.tv1000play.model.models.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.valnovia.apps.viju.vw1

/**
 * Genre of a title. Only id and title are always known; a genre built from the local database
 * leaves slug, genreId and translit null and color and image empty.
 */
@Serializable
data class Genre @JvmOverloads constructor(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val slug: String? = null,
    @SerialName("genre_id")
    @JvmField val genreId: String? = null,
    @JvmField val translit: String? = null,
    @JvmField val color: String = "",
    @JvmField val image: String = "",
    /** The genre's place in a fixed list of samples; not sent by the backend. */
    @Transient
    @JvmField val position: Int = 0,
) {
    /** The generated serializer under the vw1 names, for hand-written serializers (Movie). */
    object Serializer : vw1<Genre> by vw1.of(serializer())
}
