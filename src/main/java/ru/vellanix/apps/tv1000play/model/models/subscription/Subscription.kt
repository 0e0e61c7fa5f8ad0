/*
 * Holds one subscription as a kotlinx.serialization model. SerialName maps the snake_case keys to
 * camelCase properties, and the invoices key becomes a list of nested Invoice objects.
 */
package ru.vellanix.apps.tv1000play.model.models.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Subscription(
    val id: String,
    @SerialName("canceled_at") val canceledAt: String?,
    val platform: String?,
    val state: String,
    val duration: Long,
    @SerialName("duration_unit") val durationUnit: String,
    @SerialName("trial_duration") val trialDuration: Long,
    @SerialName("trial_duration_unit") val trialDurationUnit: String,
    @SerialName("ends_at") val endsAt: String?,
    val invoices: List<Invoice>,
    val active: Boolean,
    val recurrent: Boolean,
    val trial: Boolean,
    val price: Float,
    @SerialName("price_currency") val priceCurrency: String
) {
    companion object {
        /**
         * Builds a placeholder with blank strings, zero durations and price, all flags false and
         * no invoices. The nullable canceledAt, platform and endsAt get blank strings here, not
         * null.
         */
        fun empty() = Subscription("", "", "", "", 0, "", 0, "", "", listOf(), false, false, false, 0f, "")
    }
}
