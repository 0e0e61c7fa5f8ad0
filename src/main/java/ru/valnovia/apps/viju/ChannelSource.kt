package ru.valnovia.apps.viju

/**
 * Registry key of the connect-a-TV-device screen component.
 */
typealias ChannelSource = ConnectDeviceComponent
