package ru.valnovia.apps.viju

import com.chaos.view.PinView
import ru.vellanix.apps.tv1000play.feature.mobile.account.databinding.ConnectDeviceFragmentLayoutBinding

/**
 * The code field (layout id code) of the connect-device screen.
 */
val ConnectDeviceFragmentLayoutBinding.code: PinView get() = pinCode
