/*
 * Turns a platform X509TrustManager into a chain cleaner: cleanerFor wraps it in Android's
 * X509TrustManagerExtensions, and clean asks them for the trusted chain to the host. A certificate
 * failure surfaces as SSLPeerUnverifiedException with the original failure as its cause.
 */
package ru.valnovia.apps.viju

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/**
 * The certificate chain cleaner of the Android platform: Android's own trust manager extensions
 * build the trusted chain for the host.
 */
object TrustManagers {

    /** Null when Android's extensions can't work with [manager]. */
    fun cleanerFor(manager: X509TrustManager): ChainCleaner? {
        val extensions = try {
            X509TrustManagerExtensions(manager)
        } catch (e: IllegalArgumentException) {
            // When the extensions' constructor rejects the manager, the caller gets null instead
            // of an exception.
            return null
        }
        return ExtensionsChainCleaner(manager, extensions)
    }

    private class ExtensionsChainCleaner(
        private val manager: X509TrustManager,
        private val extensions: X509TrustManagerExtensions,
    ) : ChainCleaner() {

        @Throws(SSLPeerUnverifiedException::class)
        override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
            // A certificate that is not an X509Certificate fails this cast with
            // ClassCastException, not SSLPeerUnverifiedException.
            val certificates = chain.map { it as X509Certificate }.toTypedArray()
            try {
                return extensions.checkServerTrusted(certificates, "RSA", hostname)
            } catch (e: CertificateException) {
                throw SSLPeerUnverifiedException(e.message).apply { initCause(e) }
            }
        }

        /**
         * Equality and hash both follow the wrapped manager's identity, so two cleaners over one
         * manager match.
         */
        override fun equals(other: Any?): Boolean =
            other is ExtensionsChainCleaner && other.manager === manager

        override fun hashCode(): Int = System.identityHashCode(manager)
    }
}
