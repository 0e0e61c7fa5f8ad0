/*
 * Serializable body carrying one non-null token under the serial name "token".
 */
package ru.vellanix.apps.tv1000play.model.auth.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckResetPasswordTokenRequest(
    @SerialName("token") val token: String
)
