/*
 * Platform-specific TLS hooks that check socket support and ALPN availability, configure a socket
 * for a hostname and protocol list, and read the negotiated protocol.
 */
package ru.valnovia.apps.viju

import java.io.IOException
import javax.net.ssl.SSLSocket

public interface TlsPlatform {
    public fun isSupported(sslSocket: SSLSocket): Boolean

    public fun supportsAlpn(): Boolean

    @Throws(NoSuchMethodException::class)
    public fun getSelectedProtocol(sslSocket: SSLSocket): String?

    @Throws(IOException::class, NoSuchMethodException::class)
    public fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<HttpProtocol>)
}
