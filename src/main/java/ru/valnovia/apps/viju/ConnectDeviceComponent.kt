package ru.valnovia.apps.viju

/**
 * Component of the connect-a-TV-device screen. Registered under the ChannelSource key.
 */
interface ConnectDeviceComponent : AppComponentBase {
    fun viewModel(): ConnectDeviceViewModel
}
