package ru.valnovia.apps.viju

import java.security.cert.Certificate
import okhttp3.Handshake
import okhttp3.internal.connection.RealConnection

/** okhttp's connection to a server, under the name the certificate chain loader uses. */
typealias tc3 = RealConnection

/** The TLS handshake of the connection, null for a plain connection (RealConnection.handshake()). */
val RealConnection.d: Handshake?
    get() = handshake()

/** The certificates the server presented (Handshake.peerCertificates). */
fun Handshake.c(): List<Certificate> = peerCertificates
