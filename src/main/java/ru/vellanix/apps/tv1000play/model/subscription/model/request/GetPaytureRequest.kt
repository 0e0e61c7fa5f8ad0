/*
 * Request body holding an offer id and return URL, encoded with snake_case keys.
 */
package ru.vellanix.apps.tv1000play.model.subscription.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetPaytureRequest(
    @SerialName("offer_id")
    val offerId: String,
    @SerialName("return_url")
    val returnUrl: String,
)
