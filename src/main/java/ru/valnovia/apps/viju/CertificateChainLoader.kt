package ru.valnovia.apps.viju

import java.security.cert.X509Certificate

 class CertificateChainLoader(private val  receiver: tc3 ) : () -> List<X509Certificate> {

    /**
     * Throws if receiver.d is null or if any entry is not an X509Certificate.
     */
    override fun invoke(): List<X509Certificate> =
            (receiver.d)!!.c().map { it as X509Certificate }
}
