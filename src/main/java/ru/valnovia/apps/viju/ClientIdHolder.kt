/*
 * Wraps a single client id in one private, read-only property.
 */
package ru.valnovia.apps.viju

class ClientIdHolder(
    private val clientId: Long,
)
