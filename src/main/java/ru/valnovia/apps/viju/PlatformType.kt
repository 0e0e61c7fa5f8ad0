/*
 * Closed set of three platforms, each with the fixed name string it reports.
 */
package ru.valnovia.apps.viju

sealed class PlatformType(val platformName: String) {
    object PhonePlatform : PlatformType("android")
    object TabletPlatform : PlatformType("android_tablet")
    object TvPlatform : PlatformType("android_tv")
}
