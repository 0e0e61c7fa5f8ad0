/*
 * Holds a location as an array of coordinate strings, with a type that defaults to "Point". It
 * overrides equality because arrays compare by reference.
 */
package ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DsmlLocation(
    @SerialName("coordinates")
    val coordinates: Array<String>,
    @SerialName("type")
    val type: String = "Point"
) {
    // Coordinates are compared by content, not by array reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DsmlLocation

        if (!coordinates.contentEquals(other.coordinates)) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // contentHashCode keeps the hash consistent with the content-based equals, so equal
        // locations behave alike as set or map keys.
        var result = coordinates.contentHashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
