/*
 * Holds the offers bullet strings; an empty JSON array decodes to an empty list.
 */
package ru.vellanix.apps.tv1000play.model.models.frontendpages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OffersLists(
        @SerialName("offers_general_bullets")
        val bullets: List<String>
)
