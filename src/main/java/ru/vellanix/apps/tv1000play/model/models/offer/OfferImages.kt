/*
 * Holds an offer's images; the one vertical main-page entry defaults to null when its key is
 * absent.
 */
package ru.vellanix.apps.tv1000play.model.models.offer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OfferImages(
    @SerialName("main_page_offer_vertical")
    val mainPageOfferVertical: String? = null
)
