package ru.valnovia.apps.viju

/**
 * The app runs on phones: its sessions are reported with the phone platform's device type.
 */
class PlatformInfoProvider(private val platform: PlatformType = PlatformType.PhonePlatform) : AppInfoProvider {
    override fun getAppInfo(): AppInfoProvider.AppInfo = AppInfoProvider.AppInfo(platform.platformName)
}
