/*
 * Serializable body holding one non-null confirmation code under the serial name "code".
 */
package ru.vellanix.apps.tv1000play.model.auth.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConfirmTvSessionRequest(
    @SerialName("code") val code: String
)
