package ru.valnovia.apps.viju

import java.security.cert.Certificate
import okhttp3.Address
import okhttp3.Handshake
import okhttp3.internal.tls.CertificateChainCleaner

/**
 * The certificate pinner's chain cleaner, which turns the chain a server sent into the chain that
 * leads to a trusted root; null where the platform gives none.
 */
class CertificateHolder(val chainCleaner: CertificateChainCleaner?) {
    /** The same cleaner. */
    val pinner: CertificateChainCleaner?
        get() = chainCleaner
}

/** okhttp's [CertificateChainCleaner.clean]. */
fun CertificateChainCleaner.cleanChain(chain: List<Certificate>, hostname: String): List<Certificate> =
    clean(chain, hostname)

/** The TLS handshake of a connection. */
typealias SubtypeValue = Handshake

/** The certificates the server presented in the handshake. */
fun Handshake.certificates(): List<Certificate> = peerCertificates

/** The address a connection is made to. */
typealias ConnectionAddress = Address
