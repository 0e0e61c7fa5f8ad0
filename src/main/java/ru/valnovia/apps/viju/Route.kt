package ru.valnovia.apps.viju

import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Address

class Route(
    val address: Address,
    val proxy: Proxy,
    val socketAddress: InetSocketAddress
) {
    // True when the address has its `f` value set and this route goes through an HTTP proxy.
    fun a(): Boolean =
        address.f != null && proxy.type() == Proxy.Type.HTTP

    override fun equals(other: Any?): Boolean =
        other is Route &&
            other.address == this.address &&
            other.proxy == this.proxy &&
            other.socketAddress == this.socketAddress

    /**
     * Combines the same three fields that equals compares, so equal routes hash equally.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + address.hashCode()
        result = 31 * result + proxy.hashCode()
        result = 31 * result + socketAddress.hashCode()
        return result
    }

    /**
     * Only the socket address is printed, so routes that differ by proxy look the same here.
     */
    override fun toString(): String = "Route{$socketAddress}"
}
