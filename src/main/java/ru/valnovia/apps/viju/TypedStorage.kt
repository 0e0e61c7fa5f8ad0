/*
 * A serial format that encodes values to strings and decodes them back with the given serializers.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.SerialFormat

interface TypedStorage : SerialFormat {
    fun <T> encodeValue(serializer: TypedSerializer<in T>, value: T): String
    fun <T> decodeValue(deserializer: Serializer<T>, string: String): T
}
