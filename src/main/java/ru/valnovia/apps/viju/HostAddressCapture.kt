/*
 * Callback that stores, in a shared holder, the host address of each non-loopback address that
 * passes isUsableAddress.
 */
package ru.valnovia.apps.viju

import java.net.InetAddress
import kotlin.jvm.internal.Ref

private class HostAddressCapture(
    private val addressHolder: Ref.ObjectRef<String>
) : (InetAddress) -> Unit {

    override fun invoke(address: InetAddress) {
        if (!address.isLoopbackAddress && isUsableAddress(address)) {
            // Each match overwrites the previous one.
            addressHolder.element = address.hostAddress ?: ""
        }
    }
}
