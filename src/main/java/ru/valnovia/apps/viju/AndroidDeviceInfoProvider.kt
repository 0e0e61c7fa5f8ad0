/*
 * Supplies a fixed Android phone DeviceInfo, which MockAuthService.getSessions lists first and as
 * the only session with a true flag.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.auth.DeviceInfo

object AndroidDeviceInfoProvider : () -> DeviceInfo {

    override fun invoke(): DeviceInfo = DeviceInfo(
        "8abbcd8e-c81c-42f4-847b-c618f8233988",
        "11", "33", "android", "Google pixel 4a"
    )

}
