package ru.vellanix.apps.tv1000play.model.models.content

import kotlinx.serialization.Serializable
import ru.valnovia.apps.viju.vw1

/** Production country of a title: its code (for example "RU") and display title. */
@Serializable
data class Country(
    @JvmField val code: String?,
    @JvmField val title: String,
) {
    /** The generated serializer under the vw1 names, for hand-written serializers (Movie). */
    object Serializer : vw1<Country> by vw1.of(serializer())
}
