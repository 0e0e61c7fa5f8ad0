/*
 * Holds the claims decoded from an auth token payload: exp becomes expiresAt, sub becomes
 * sessionId, and the remaining keys carry user, profile and visitor ids.
 */
package ru.vellanix.apps.tv1000play.model.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * expiresAt keeps the exp number exactly as decoded; no unit conversion happens here.
 */
@Serializable
data class Token(
    @SerialName("exp")
    val expiresAt: Long,
    @SerialName("user_id")
    val userId: String,
    @SerialName("sub")
    val sessionId: String,
    @SerialName("profile_id")
    val profileId: String,
    @SerialName("visitor_id")
    val visitorId: String
)
