/*
 * Serializable request that pairs a new password with the one-time code sent as "otp"; email and
 * phone_number are optional and default to null.
 */
package ru.vellanix.apps.tv1000play.model.auth.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserSetPasswordRequest(
    val password: String,
    @SerialName("otp")
    val otpCode: String,
    val email: String? = null,
    @SerialName("phone_number")
    val phoneNumber: String? = null
)
