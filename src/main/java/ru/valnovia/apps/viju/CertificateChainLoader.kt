/*
 * Each call reads the connection's d property, asserts it non-null, and casts every item of c() to
 * X509Certificate.
 */
package ru.valnovia.apps.viju

import java.security.cert.X509Certificate
import okhttp3.internal.connection.RealConnection

 class CertificateChainLoader(private val  receiver: RealConnection ) : () -> List<X509Certificate> {

    override fun invoke(): List<X509Certificate> =
            (receiver.d)!!.c().map { it as X509Certificate }
}
