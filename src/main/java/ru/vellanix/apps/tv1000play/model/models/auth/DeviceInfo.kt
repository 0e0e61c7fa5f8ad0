package ru.vellanix.apps.tv1000play.model.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.valnovia.apps.viju.vw1

/**
 * appVersion may be null but has no default; by default its key must still be present.
 */
@Serializable
data class DeviceInfo(
    val uid: String,
    val os: String,
    @SerialName("app_version")
    val appVersion: String?,
    val type: String,
    val name: String
) {
    /** The generated serializer under the vw1 names, for the request serializers. */
    object DeviceInfoSerializer : vw1<DeviceInfo> by vw1.of(DeviceInfo.serializer())
}
