/*
 * A websocket connection that sends text or bytes and closes with a code, plus a factory that
 * opens one for a request and listener.
 */
package ru.valnovia.apps.viju

interface WebSocketConnection {
    fun send(text: String?): Boolean
    fun send(bytes: BytePayload?): Boolean
    fun close(code: Int, reason: String?): Boolean

    fun interface WebSocketConnectionFactory {
        fun create(request: HttpRequestData, listener: SocketListener): WebSocketConnection
    }
}
