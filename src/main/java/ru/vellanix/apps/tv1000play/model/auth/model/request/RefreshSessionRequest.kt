package ru.vellanix.apps.tv1000play.model.auth.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.vellanix.apps.tv1000play.model.models.auth.DeviceInfo

/**
 * A request to refresh the session.
 *
 * @property refreshToken A refresh token.
 * @property device Information about the device.
 */
@Serializable
data class RefreshSessionRequest(
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("device") val device: DeviceInfo
)
