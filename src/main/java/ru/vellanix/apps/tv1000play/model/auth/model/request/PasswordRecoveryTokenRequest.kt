/*
 * Serializes one email string under the key "email", the same JSON shape as OtpEmailRequest.
 */
package ru.vellanix.apps.tv1000play.model.auth.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PasswordRecoveryTokenRequest(
    @SerialName("email") val email: String
)
