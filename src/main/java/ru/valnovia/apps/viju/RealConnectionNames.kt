package ru.valnovia.apps.viju

import java.security.cert.Certificate
import okhttp3.Handshake
import okhttp3.internal.connection.RealConnection

/** The TLS handshake of the connection, null for a plain connection (RealConnection.handshake()). */
val RealConnection.d: Handshake?
    get() = handshake()

/** The certificates the server presented (Handshake.peerCertificates). */
fun Handshake.c(): List<Certificate> = peerCertificates
