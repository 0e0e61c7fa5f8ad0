/*
 * Holds one offer as decoded from a serialized payload, with each snake_case key mapped to a
 * property by @SerialName. Price and duration come with separate currency and unit strings, and
 * trial terms sit beside them. Optional display extras nest further serializable types, such as
 * OfferTexts and OfferImages.
 */
package ru.vellanix.apps.tv1000play.model.models.offer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field after position defaults to null, so input that lacks those keys still decodes. The
 * fields before it have no default.
 */
@Serializable
data class Offer(
    @SerialName("id")
    val id: String,
    @SerialName("platform")
    val platform: String,
    @SerialName("price")
    val price: Float,
    @SerialName("price_currency")
    val priceCurrency: String,
    @SerialName("duration")
    val duration: Long,
    @SerialName("duration_unit")
    val durationUnit: String,
    @SerialName("title")
    val title: String,
    @SerialName("description")
    val description: String?,
    @SerialName("trial_duration")
    val trialDuration: Long,
    @SerialName("trial_duration_unit")
    val trialDurationUnit: String,
    @SerialName("platform_subscription_id")
    val platformSubscriptionId: String?,
    @SerialName("trial_available")
    val trialAvailable: Boolean,
    @SerialName("position")
    val position: Int,
    @SerialName("background_url")
    val backgroundUrl: String? = null,
    @SerialName("web_benefits")
    val webBenefits: List<String>? = null,
    @SerialName("mobile_title")
    val mobileTitle: String? = null,
    @SerialName("mobile_price")
    val mobilePrice: String? = null,
    @SerialName("marked_best")
    val markedBest: Boolean? = null,
    @SerialName("alternative_offers")
    val alternativeOffersIds: List<String>? = null,
    @SerialName("texts")
    val texts: OfferTexts? = null,
    @SerialName("images")
    val images: OfferImages? = null,

)
