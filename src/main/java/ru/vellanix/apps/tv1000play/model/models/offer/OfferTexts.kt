/*
 * Holds offer texts decoded with kotlinx.serialization; an absent main_page_banner_button key
 * leaves the button text null.
 */
package ru.vellanix.apps.tv1000play.model.models.offer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OfferTexts(
        @SerialName("main_page_banner_button")
        val mainPageBannerButton: String? = null
)
