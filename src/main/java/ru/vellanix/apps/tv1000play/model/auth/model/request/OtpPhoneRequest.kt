/*
 * Request body that serializes one phone number string under the JSON key "phone_number".
 */
package ru.vellanix.apps.tv1000play.model.auth.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OtpPhoneRequest(
    @SerialName("phone_number") val phoneNumber: String
)
