/*
 * Serializable pair of nullable contacts, where the phone number is written under "msisdn" rather
 * than its property name.
 */
package ru.vellanix.apps.tv1000play.model.auth.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConfirmationCodeRequest(
    @SerialName("msisdn") val phoneNumber: String?,
    @SerialName("email") val email: String?
)
