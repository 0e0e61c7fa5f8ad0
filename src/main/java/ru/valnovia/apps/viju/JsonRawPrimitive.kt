/*
 * A JSON primitive whose content is the body's toString text. A flag decides whether it prints
 * quoted, and equality and hashing use both the flag and the content.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.json.JsonPrimitive

internal class JsonRawPrimitive(
    body: Any,
    private val quoted: Boolean
) :JsonPrimitive() {

    override val content: String = body.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (this::class != other::class) return false

        other as JsonRawPrimitive

        if (quoted != other.quoted) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = quoted.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    /**
     * Quoted values are built through printQuoted into a new string, and unquoted ones return the
     * content unchanged.
     */
    override fun toString(): String {
        return if (quoted) buildString { printQuoted(content) } else content
    }
}
