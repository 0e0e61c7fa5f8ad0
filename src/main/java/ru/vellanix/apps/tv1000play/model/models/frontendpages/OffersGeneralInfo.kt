/*
 * Groups the offers texts and bullet lists; a missing key for either part fails decoding.
 */
package ru.vellanix.apps.tv1000play.model.models.frontendpages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OffersGeneralInfo(
        @SerialName("frontend_texts")
        val texts: OffersTexts,
        @SerialName("frontend_text_lists")
        val lists: OffersLists
)
