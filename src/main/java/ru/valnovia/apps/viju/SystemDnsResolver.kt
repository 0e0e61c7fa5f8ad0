package ru.valnovia.apps.viju

import java.net.InetAddress
import java.net.UnknownHostException

class SystemDnsResolver : Dns {

    /**
     * Returns every address the system resolves. An UnknownHostException from getAllByName passes
     * through unchanged.
     */
    override fun lookup(hostname: String): List<InetAddress> {
        try {
            val addresses = InetAddress.getAllByName(hostname)
            return addresses.toList()
        } catch (e: NullPointerException) {
            // A NullPointerException from the system lookup is reported as an unknown host
            val unknownHostException = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            // Keeps the original exception as the cause for diagnosis.
            unknownHostException.initCause(e)
            throw unknownHostException
        }
    }
}
