/*
 * Carries optional phone number, email, token and code; any of them may be null, and each is
 * serialized under its own serial name.
 */
package ru.vellanix.apps.tv1000play.model.auth.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConfirmRequest(
    @SerialName("phone_number") val phoneNumber: String?,
    @SerialName("email") val email: String?,
    @SerialName("token") val token: String?,
    @SerialName("code") val code: String?
)
