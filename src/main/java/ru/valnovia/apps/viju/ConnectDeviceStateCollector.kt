package ru.valnovia.apps.viju

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

/**
 * Shows the connect-device state: the progress while the code is being confirmed, the error under
 * the code, and on a result leaves the screen, telling the devices screen whether the TV was
 * connected (the CONNECT_DEVICE_REQUEST_CODE result it listens for).
 */
internal class ConnectDeviceStateCollector(private val fragment: ConnectDeviceFragment) : (LoadResult) -> Unit {

    override fun invoke(state: LoadResult) {
        ConnectDeviceFragment.setLoadingVisible(fragment, state == LoadResult.Initial)
        when (state) {
            is LoadResult.CodeError -> ConnectDeviceFragment.updateCodeText(fragment, state.message)
            is LoadResult.Done -> finish(true)
            is LoadResult.Error -> finish(false)
            else -> ConnectDeviceFragment.updateCodeText(fragment, null)
        }
    }

    private fun finish(connected: Boolean) {
        fragment.setFragmentResult(CONNECT_DEVICE_REQUEST_CODE, bundleOf(CONNECT_DEVICE_REQUEST_CODE to connected))
        fragment.router().exit()
    }

    private companion object {
        const val CONNECT_DEVICE_REQUEST_CODE = "CONNECT_DEVICE_REQUEST_CODE"
    }
}
