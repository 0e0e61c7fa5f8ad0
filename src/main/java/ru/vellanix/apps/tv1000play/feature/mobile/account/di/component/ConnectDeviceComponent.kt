package ru.vellanix.apps.tv1000play.feature.mobile.account.di.component

/**
 * The connect-a-TV-device screen's component under the package the screen imports it from.
 */
typealias ConnectDeviceComponent = ru.valnovia.apps.viju.ConnectDeviceComponent
