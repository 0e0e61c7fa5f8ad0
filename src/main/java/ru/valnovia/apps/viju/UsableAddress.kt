package ru.valnovia.apps.viju

import java.net.InetAddress

/**
 * An address another host can reach this device at: not the wildcard, link-local or multicast
 * address.
 */
internal fun isUsableAddress(address: InetAddress): Boolean =
    !address.isAnyLocalAddress && !address.isLinkLocalAddress && !address.isMulticastAddress
