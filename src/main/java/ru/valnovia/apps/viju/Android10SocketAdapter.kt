/*
 * Configures TLS for OkHttp through the Android 10 SSLSockets API, on Android with API level 29 or
 * higher only. A caller checks isSupported for a socket and then calls configureTls, which turns
 * on session tickets and writes the ALPN protocol names into the socket parameters. After the
 * handshake, getSelectedProtocol reads back the negotiated protocol.
 */
package ru.valnovia.apps.viju

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.Platform
import okhttp3.Protocol

/**
 * Configures TLS on Android 10+ sockets through [SSLSockets].
 */
@SuppressLint("NewApi")
internal class Android10SocketAdapter : TlsPlatform {
    override fun isSupported(socket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(socket)

    override fun supportsAlpn(): Boolean = isAvailable

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return when (val protocol = socket.applicationProtocol) {
            // A null or empty applicationProtocol both mean no protocol was agreed, so either case
            // returns null.
            null, "" -> null
            else -> protocol
        }
    }

    @SuppressLint("NewApi")
    @Throws(IOException::class)
    override fun configureTls(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        // Enable session tickets and ALPN.
        try {
            SSLSockets.setUseSessionTickets(socket, true)
            val sslParameters = socket.sslParameters
            sslParameters.applicationProtocols =
                Platform.alpnProtocolNames(protocols).toTypedArray()
            // The changed parameters are set back on the socket so that the new ALPN list takes
            // effect.
            socket.sslParameters = sslParameters
        } catch (e: IllegalArgumentException) {
            // Wrapping the platform's IllegalArgumentException keeps failures within the declared
            // IOException contract.
            throw IOException("Android internal error", e)
        }
    }

    companion object {
        val isAvailable: Boolean
            get() = Platform.isAndroid && Build.VERSION.SDK_INT >= 29
    }
}
