/*
 * Supplies the fixed Samsung TV DeviceInfo, the last of the four base sessions in getSessions.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.auth.DeviceInfo

object SamsungTvDeviceInfoProvider : () -> DeviceInfo {

    override fun invoke(): DeviceInfo = DeviceInfo(
        "8abbcd8e-c81c-42f4-847b-c618f8233988",
        "11", "33", "tv", "Samsung TV"
    )

}
