/*
 * Resolves a hostname to addresses. SYSTEM is one shared SystemDnsResolver, exposed to Java as a
 * static field.
 */
package ru.valnovia.apps.viju

import java.net.InetAddress

interface Dns {

    fun lookup(hostname: String): List<InetAddress>

    companion object {

        @JvmField
        val SYSTEM: Dns = SystemDnsResolver()

    }

}
