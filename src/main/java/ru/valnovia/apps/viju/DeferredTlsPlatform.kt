package ru.valnovia.apps.viju

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

/**
 * The first commit's DelegatingSocketAdapter under the name the ALPN platforms build it by: the
 * TLS set-up of a socket is made by the platform its factory creates for the first matching socket.
 */
class DeferredTlsPlatform(factory: DelegatingSocketAdapter.SocketAdapterFactory) :
    TlsPlatform by DelegatingSocketAdapter(factory) {

    interface Factory : DelegatingSocketAdapter.SocketAdapterFactory
}

/** Android 10's own TLS sockets (the first commit's Android10SocketAdapter). */
internal class SystemTlsPlatform : TlsPlatform by Android10SocketAdapter() {
    companion object {
        fun isAvailable(): Boolean = Android10SocketAdapter.isAvailable
    }
}

/** The Conscrypt provider of Google Play services, whose sockets extend OpenSSLSocketImpl. */
object DefaultProviderTlsPlatform {
    val factory: DelegatingSocketAdapter.SocketAdapterFactory =
        SslSocketPackageMatcher("com.google.android.gms.org.conscrypt")
}

/** The Conscrypt library's sockets. */
object ExternalProviderTlsPlatform {
    val factory: DeferredTlsPlatform.Factory get() = ConscryptPlatform.FACTORY
}

/** BouncyCastle's TLS sockets, through okhttp's own BouncyCastle adapter. */
object FallbackProviderTlsPlatform {
    val factory: DelegatingSocketAdapter.SocketAdapterFactory = LibraryAdapterFactory(BouncyCastleSocketAdapter.factory)

    private class LibraryAdapterFactory(private val factory: DeferredSocketAdapter.Factory) :
        DelegatingSocketAdapter.SocketAdapterFactory {

        override fun isSupported(socket: SSLSocket): Boolean = factory.matchesSocket(socket)

        override fun createDelegate(socket: SSLSocket): TlsPlatform = LibraryAdapter(factory.create(socket))
    }

    private class LibraryAdapter(private val adapter: SocketAdapter) : TlsPlatform {
        override fun isSupported(sslSocket: SSLSocket): Boolean = adapter.matchesSocket(sslSocket)

        override fun supportsAlpn(): Boolean = adapter.isSupported()

        override fun getSelectedProtocol(sslSocket: SSLSocket): String? = adapter.getSelectedProtocol(sslSocket)

        override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) =
            adapter.configureTlsExtensions(sslSocket, hostname, protocols)
    }
}

/** The names of protocols as ALPN sends them (okhttp's own list, without HTTP/1.0). */
object ProtocolNames {
    val converter = Converter

    object Converter {
        fun convert(protocols: List<Protocol>): List<String> = Platform.alpnProtocolNames(protocols)
    }
}

/** [TlsPlatform.getSelectedProtocol] under the name AlpnTlsProvider asks it by. */
fun TlsPlatform.selectedProtocol(socket: SSLSocket): String? = getSelectedProtocol(socket)
