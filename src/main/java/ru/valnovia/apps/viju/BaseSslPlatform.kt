package ru.valnovia.apps.viju

import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.android.AndroidSocketAdapter

/**
 * TLS set-up of the platform's own SSL sockets of [sslSocketClass] (and its subclasses), through
 * okhttp's AndroidSocketAdapter: session tickets, SNI host name and ALPN.
 */
open class BaseSslPlatform(sslSocketClass: Class<*>) : TlsPlatform {
    @Suppress("UNCHECKED_CAST")
    private val adapter = AndroidSocketAdapter(sslSocketClass as Class<in SSLSocket>)

    override fun isSupported(sslSocket: SSLSocket): Boolean = adapter.matchesSocket(sslSocket)

    override fun supportsAlpn(): Boolean = adapter.isSupported()

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? = adapter.getSelectedProtocol(sslSocket)

    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<HttpProtocol>) =
        adapter.configureTlsExtensions(sslSocket, hostname, protocols)
}

/** The adapter for an OpenSSLSocketImpl class that a socket's class extends. */
typealias OpenSslSocketAdapter = BaseSslPlatform
