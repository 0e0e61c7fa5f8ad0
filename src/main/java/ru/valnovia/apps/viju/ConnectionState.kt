/*
 * Enumerates four connection states: connecting, reconnecting, connected and disconnected.
 */
package ru.valnovia.apps.viju

enum class ConnectionState {
    CONNECTING,
    RECONNECTING,
    CONNECTED,
    DISCONNECTED;
}
