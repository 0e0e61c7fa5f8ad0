package ru.valnovia.apps.viju

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/** The token class of each character below '~' in JSON text; any other character is of class 0. */
object CharMappings {
    private const val TC_STRING: Byte = 1
    private const val TC_STRING_ESC: Byte = 2
    private const val TC_WHITESPACE: Byte = 3
    private const val TC_COMMA: Byte = 4
    private const val TC_COLON: Byte = 5
    private const val TC_BEGIN_OBJ: Byte = 6
    private const val TC_END_OBJ: Byte = 7
    private const val TC_BEGIN_LIST: Byte = 8
    private const val TC_END_LIST: Byte = 9
    private const val TC_INVALID: Byte = 127

    @JvmField
    val CHAR_TO_TOKEN = ByteArray(126).apply {
        // Control characters may not stand outside a string, except the whitespace below.
        for (i in 0..0x20) this[i] = TC_INVALID
        this['\t'.code] = TC_WHITESPACE
        this['\n'.code] = TC_WHITESPACE
        this['\r'.code] = TC_WHITESPACE
        this[' '.code] = TC_WHITESPACE
        this[','.code] = TC_COMMA
        this[':'.code] = TC_COLON
        this['{'.code] = TC_BEGIN_OBJ
        this['}'.code] = TC_END_OBJ
        this['['.code] = TC_BEGIN_LIST
        this[']'.code] = TC_END_LIST
        this['"'.code] = TC_STRING
        this['\\'.code] = TC_STRING_ESC
    }
}

/** A failure to decode JSON, at [offset] of the input when that is known (not -1). */
fun JsonDecodingException(offset: Int, message: String): SerializationException =
    SerializationException(if (offset >= 0) "Unexpected JSON token at offset $offset: $message" else message)

/** A failure to decode the JSON [input], at [offset] of it when that is known (not -1). */
fun JsonDecodingException(offset: Int, message: String, input: CharSequence): SerializationException =
    JsonDecodingException(offset, "$message\nJSON input: $input")

/**
 * Decodes the JSON object [value] as the class that [polyDiscriminator] named in it: the
 * discriminator key is left out, and the rest goes to the class's deserializer through [json].
 */
class JsonTreeDecoder(
    private val json: Json,
    private val value: JsonObject,
    private val polyDiscriminator: String? = null,
    private val polyDescriptor: SerialDescriptor? = null,
) {
    fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T =
        json.decodeFromJsonElement(deserializer, JsonObject(value.filterKeys { it != polyDiscriminator }))
}

/** The descriptor of the nullable form of [original]. */
fun SerialDescriptorForNullable(original: SerialDescriptor): SerialDescriptor = original.nullable
