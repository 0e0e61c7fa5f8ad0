package ru.valnovia.apps.viju

import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.tls.CertificateChainCleaner

/** okhttp's certificate chain cleaner, under the name the ALPN platform builds it by. */
typealias ChainCleaner = CertificateChainCleaner

/**
 * okhttp's [Platform] under the names that AlpnTlsProvider overrides: okhttp's own calls go to
 * [buildCleaner], [configureTls] and [selectedProtocol], which keep okhttp's behaviour until a
 * subclass overrides them.
 */
abstract class BasePlatform : Platform() {

    /** Null lets okhttp's own cleaner do the work. */
    open fun buildCleaner(manager: X509TrustManager): ChainCleaner? = super.buildCertificateChainCleaner(manager)

    open fun configureTls(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) =
        super.configureTlsExtensions(socket, hostname, protocols)

    open fun selectedProtocol(socket: SSLSocket): String? = super.getSelectedProtocol(socket)

    final override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner =
        buildCleaner(trustManager) ?: super.buildCertificateChainCleaner(trustManager)

    final override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) =
        configureTls(sslSocket, hostname, protocols)

    final override fun getSelectedProtocol(sslSocket: SSLSocket): String? = selectedProtocol(sslSocket)

    companion object {
        fun isAndroid(): Boolean = Platform.isAndroid
    }
}
