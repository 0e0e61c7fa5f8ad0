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

/** The exchange whose body a web socket's streams complete (okhttp's Exchange). */
typealias ChannelSender = okhttp3.internal.connection.Exchange

/** The stream a web socket reads its frames from (okio's BufferedSource). */
typealias ReadChannel = okio.BufferedSource

/** Completes the exchange's body (okhttp's Exchange.bodyComplete). */
fun ChannelSender.complete(bytesRead: Long, responseDone: Boolean, requestDone: Boolean, e: java.io.IOException?): java.io.IOException? =
    bodyComplete(bytesRead, responseDone, requestDone, e)

/** okhttp's web socket, under the name its streams are reached by. */
object ChannelFactory {

    /** The source and sink of a web socket and whether it is the client side (okhttp's RealWebSocket.Streams). */
    abstract class ChannelConfig(
        client: Boolean,
        source: ReadChannel,
        sink: WriteChannel
    ) : okhttp3.internal.ws.RealWebSocket.Streams(client, source, sink)
}
