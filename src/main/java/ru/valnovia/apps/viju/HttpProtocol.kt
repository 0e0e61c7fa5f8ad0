package ru.valnovia.apps.viju

/** okhttp's protocol of a connection (http/1.1, h2, ...), as the TLS socket adapters name it. */
typealias HttpProtocol = okhttp3.Protocol
