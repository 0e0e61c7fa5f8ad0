/*
 * Sets up TLS on sockets from the Conscrypt provider: configureTls turns on session tickets and
 * sets the ALPN protocol names, and getSelectedProtocol reads back the negotiated protocol. Both
 * do nothing, or return null, when the socket is not a Conscrypt socket. FACTORY lets
 * DeferredTlsPlatform build a new ConscryptPlatform for a socket once the factory's own check
 * passes.
 */
package ru.valnovia.apps.viju

import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.b
import org.conscrypt.Conscrypt
import okhttp3.Protocol

class ConscryptPlatform : TlsPlatform
{
    override fun isSupported(socket: SSLSocket): Boolean
    {
        return Conscrypt.isConscrypt(socket)
    }

    override fun supportsAlpn(): Boolean
    {
        return b.e
    }

    override fun getSelectedProtocol(socket: SSLSocket): String?
    {
        return if (isSupported(socket)) Conscrypt.getApplicationProtocol(socket) else null
    }

    override fun configureTls(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    )
    {
        if (isSupported(socket))
        {
            // Enable session tickets.
            Conscrypt.setUseSessionTickets(socket, true)

            // Enable ALPN.
            val names = ProtocolNames.converter.convert(protocols)

            Conscrypt.setApplicationProtocols(socket, names.toTypedArray())
        }
    }

    companion object
    {
        @JvmField
        val FACTORY: DeferredTlsPlatform.Factory = object : DeferredTlsPlatform.Factory
        {
            // Unlike the instance isSupported, this check also requires b.e, so a delegate is
            // created only when both conditions hold.
            override fun isSupported(sslSocket: SSLSocket): Boolean
            {
                return b.e && Conscrypt.isConscrypt(sslSocket)
            }

            override fun createDelegate(sslSocket: SSLSocket): TlsPlatform
            {
                return ConscryptPlatform()
            }
        }
    }
}
