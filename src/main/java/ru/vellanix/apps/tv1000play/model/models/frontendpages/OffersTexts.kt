/*
 * Holds the offers title and bottom text; both are non-null, so an absent or null key fails
 * decoding.
 */
package ru.vellanix.apps.tv1000play.model.models.frontendpages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OffersTexts(
        @SerialName("offers_screen_title")
        val screenTitle: String,
        @SerialName("offers_bottom_text")
        val bottomText: String
)
