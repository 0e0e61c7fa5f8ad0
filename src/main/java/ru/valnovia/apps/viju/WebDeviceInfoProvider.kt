/*
 * Supplies a fixed web browser DeviceInfo, which getSessions shows as its third session.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.auth.DeviceInfo

object WebDeviceInfoProvider : () -> DeviceInfo {

    override fun invoke(): DeviceInfo = DeviceInfo(
        "8abbcd8e-c81c-42f4-847b-c618f8233988",
        "11", "33", "web", "Chrome browser"
    )

}
