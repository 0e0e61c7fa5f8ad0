/*
 * Request body that pairs a password with a token string, serialized under the JSON keys
 * "password" and "token".
 */
package ru.vellanix.apps.tv1000play.model.auth.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordRequest(
    @SerialName("password") val password: String,
    @SerialName("token") val token: String
)
