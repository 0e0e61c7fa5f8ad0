package ru.valnovia.apps.viju

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

/**
 * Represents JSON `null` value.
 */
@Serializable(with = JsonNullSerializer::class)
public object JsonNullLiteral : JsonPrimitive() {
    /**
     * Content is always `"null"`.
     */
    override val content: String get() = "null"
}
