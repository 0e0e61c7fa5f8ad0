/*
 * Picks a TLS platform for ALPN negotiation on Android. At construction it lists candidate
 * platforms and keeps only those whose supportsAlpn() is true. Later, for each socket, it hands
 * configuration and protocol lookup to the first candidate that reports isSupported for that
 * socket. Trust-chain cleaning prefers a cleaner from TrustManagers and falls back to the base
 * platform, while cleartext checks go to the system NetworkSecurityPolicy.
 */
package ru.valnovia.apps.viju

import android.annotation.SuppressLint
import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol

class AlpnTlsProvider : BasePlatform() {

    private val providers: List<TlsPlatform>

    companion object {
        @JvmField
        val NONE: AlpnTlsProvider?

        @JvmField
        val alpnSupported: Boolean

        init {
            NONE = null
            // True only on Android at API level 29 (Q) or higher.
            alpnSupported = BasePlatform.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        }
    }

    init {
        // Candidates that are not available on this device are dropped
        val providers = listOfNotNull<TlsPlatform>(
            if (SystemTlsPlatform.isAvailable()) SystemTlsPlatform() else null,
            DeferredTlsPlatform(DefaultProviderTlsPlatform.factory),
            DeferredTlsPlatform(ExternalProviderTlsPlatform.factory),
            DeferredTlsPlatform(FallbackProviderTlsPlatform.factory)
        ).filter { it.supportsAlpn() }
        this.providers = providers
    }

    override fun buildCleaner(manager: X509TrustManager): ChainCleaner? {
        // A null from TrustManagers means the base platform's cleaner is used instead.
        return TrustManagers.cleanerFor(manager) ?: super.buildCleaner(manager)
    }

    override fun configureTls(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // If no candidate supports the socket, nothing is configured and the call returns
        // silently.
        providers.find { it.isSupported(socket) }?.configureTls(socket, hostname, protocols)
    }

    override fun selectedProtocol(socket: SSLSocket): String? {
        // Returns null when no candidate supports the socket.
        return providers.find { it.isSupported(socket) }?.selectedProtocol(socket)
    }

    @SuppressLint("NewApi")
    override fun isCleartextTrafficPermitted(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }
}
