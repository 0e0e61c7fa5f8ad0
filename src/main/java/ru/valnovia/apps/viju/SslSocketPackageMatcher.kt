/*
 * Matches SSL sockets whose class lies in a given package, and wraps each one in an adapter built
 * from the OpenSSLSocketImpl class found among its ancestors.
 */
package ru.valnovia.apps.viju

import javax.net.ssl.SSLSocket
import ru.valnovia.apps.viju.DelegatingSocketAdapter.SocketAdapterFactory

class SslSocketPackageMatcher(private val packageName: String) : SocketAdapterFactory {

    override fun isSupported(sslSocket: SSLSocket): Boolean {

        // The trailing dot stops a package like "a.b" from matching classes in "a.bc".
        return sslSocket.javaClass.name.startsWith("$packageName.")
    }

    override fun createDelegate(sslSocket: SSLSocket): TlsPlatform {

        val socketType = sslSocket.javaClass
        var socketClass: Class<*>? = socketType

        // Walk up the hierarchy until the OpenSSLSocketImpl base class is found
        while (socketClass!!.simpleName != "OpenSSLSocketImpl") {

            // Reaching the top of the hierarchy without a match fails with an AssertionError.
            socketClass = socketClass.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketType")
        }

        return OpenSslSocketAdapter(socketClass)
    }
}
