/*
 * Request body that serializes one email string under the JSON key "email".
 */
package ru.vellanix.apps.tv1000play.model.auth.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OtpEmailRequest(
    @SerialName("email") val email: String
)
