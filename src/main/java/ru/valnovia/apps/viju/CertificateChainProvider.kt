/*
 * Gives the chain for hostname, cleaned by the holder's pinner when one is set, else unchanged;
 * casting each to X509Certificate throws on other types.
 */
package ru.valnovia.apps.viju

import java.security.cert.Certificate
import java.security.cert.X509Certificate

internal class CertificateChainProvider(
    private val pinning: CertificateHolder,
    private val certificates: List<Certificate>,
    private val hostname: String,
) : () -> List<X509Certificate> {

    override fun invoke(): List<X509Certificate> {
        return (pinning.pinner?.cleanChain(certificates, hostname) ?: certificates).map { (it as X509Certificate) }
    }
}
