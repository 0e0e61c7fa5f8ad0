/*
 * Contract for checking an X509 certificate, which returns a certificate or null.
 */
package ru.valnovia.apps.viju

import java.security.cert.X509Certificate

interface CertificateVerifier {
    fun verifyCertificate(cert: X509Certificate): X509Certificate?
}
