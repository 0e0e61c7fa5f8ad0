/*
 * Receipt request body: a provider, a subscription id and a purchase token.
 */
package ru.vellanix.apps.tv1000play.model.subscription.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * subscriptionId is encoded under the google_subscription_id key.
 */
@Serializable
data class ProcessReceiptRequest(
    val provider: String,
    @SerialName("google_subscription_id")
    val subscriptionId: String,
    @SerialName("purchase_token")
    val purchaseToken: String,
)
