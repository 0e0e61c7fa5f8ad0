package ru.valnovia.apps.viju

/*
 * okhttp's web socket pieces under the names WebSocketConnection uses.
 */

/** A binary message's bytes (okio's ByteString). */
typealias BytePayload = okio.ByteString

/** The HTTP request that opens a connection (okhttp's Request). */
typealias HttpRequestData = okhttp3.Request

/** Told of a web socket's opening, messages, closing and failure (okhttp's WebSocketListener). */
typealias SocketListener = okhttp3.WebSocketListener
