/*
 * Serializable pair of a token and the refresh token mapped to "refresh_token".
 */
package ru.vellanix.apps.tv1000play.model.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Auth(
    val token: String,
    @SerialName("refresh_token")
    val refreshToken: String,
)
