package ru.valnovia.apps.viju

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * kotlinx Json under the name the Java DAOs use: [Default] is Json's default instance, as the
 * database converters encode and decode their JSON columns with it.
 */
object JsonCodec {
    @JvmField
    val Default: Json = Json.Default
}

/**
 * kotlinx's built-in serializers for Java callers.
 */
object Serializers {
    /**
     * The serializer of a list whose elements [element] serializes (kotlinx ListSerializer). [L] is
     * the list type as the caller holds it (the DAOs hand over raw lists).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <L : List<*>> listSerializer(element: KSerializer<*>): KSerializer<L> =
        ListSerializer(element) as KSerializer<L>
}
