/*
 * Describes one analytics event as a serializable data class whose fields map to snake_case JSON
 * keys. Each event can nest an optional location and a list of property/value pairs.
 */
package ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DsmlEvent(
    @Transient
    val id: String? = null,
    @SerialName("utc_timestamp")
    val utcTimestamp: Long,
    @SerialName("user_timezone")
    val userTimezone: Int,
    @SerialName("user_id")
    val userId: String? = null,
    @SerialName("visitor_id")
    val visitorId: String? = null,
    @SerialName("profile_id")
    val profileId: String? = null,
    @SerialName("user_ip_v4")
    val userIpV4: String? = null,
    @SerialName("user_ip_v6")
    val userIpV6: String? = null,
    @SerialName("session_id")
    val sessionId: String? = null,
    @SerialName("item_id")
    val itemId: String? = null,
    @SerialName("client_type")
    val clientType: String,
    @SerialName("location")
    val location: DsmlLocation? = null,
    @SerialName("event_type_id")
    val eventTypeId: String,
    @SerialName("value")
    val value: List<DsmlValue>? = null,
    @SerialName("partner_id")
    val partnerId: String? = null
)
