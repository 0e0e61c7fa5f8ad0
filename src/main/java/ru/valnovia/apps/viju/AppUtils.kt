/*
 * Null-to-default conversions, dash stripping, Koin parameter building, strict readers for JSON
 * primitives and a polymorphic JSON decoder. The decoder reads a whole element and takes the
 * discriminator key from the descriptor's annotation or the Json configuration. It then looks up
 * the concrete serializer in the decoder's module and decodes the tree with it.
 */
package ru.valnovia.apps.viju

import android.app.Activity
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.Json
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.json.JsonDecoder

/**
 * Must be assigned before the first read, since reading an unassigned lateinit property throws
 * UninitializedPropertyAccessException.
 */
lateinit var globalInstance: GlobalObject

/**
 * This when is used as an expression, so it must cover every constant, and adding a LoginType
 * constant fails compilation here until it gets a name.
 */
fun LoginType.displayName(): String = when (this) {
    LoginType.Email -> "email"
    LoginType.Phone -> "phone number"
}

// Token class of a character; characters outside the table count as 0
fun tokenClassOf(c: Char): Byte = if (c < '~') CharMappings.CHAR_TO_TOKEN[c.code] else 0

/**
 * Removes one prefix only, longest first: "--v" and "-v" both give "v", "---v" gives "-v", and
 * null stays null.
 */
fun String?.stripDashes(): String? = when {
    this == null -> null
    startsWith("--") -> this.substring(2, length)
    startsWith("-") -> this.substring(1, length)
    else -> this
}

/**
 * Throws IllegalStateException naming the activity when it does not implement RouterProvider, and
 * otherwise returns its router.
 */
fun Activity.requireRouterProvider(): Router = (this as? RouterProvider ?: throw IllegalStateException(
    "$localClassName must implement the interface [RouterProvider]")).router

fun Float?.orZero(): Float = this ?: 0f
fun Int?.orZero(): Int = this ?: 0
fun Long?.orZero(): Long = this ?: 0L
fun Boolean?.orFalse(): Boolean = this ?: false

// Wraps at most 5 arguments into [DefinitionParameters]
fun definitionParametersOf(vararg parameters: Any?): DefinitionParameters {
    // Six or more arguments throw before any list is built.
    if (parameters.size > 5) {
        throw IllegalStateException("Can't build DefinitionParameters for more than 5 arguments")
    }
    return DefinitionParameters(parameters.toMutableList())
}

fun JsonElement.unexpectedElement(expected: String): Nothing =
    throw IllegalArgumentException("Element ${this::class} is not a $expected")

/**
 * The match ignores case, so "TRUE" and "False" parse, while "1" or "yes" give null.
 */
val JsonPrimitive.booleanOrNull: Boolean?
    get() = content.let {
        when {
            it.equals("true", ignoreCase = true) -> true
            it.equals("false", ignoreCase = true) -> false
            else -> null
        }
    }

/**
 * Uses String.toInt, so content such as "1.5" or "abc" throws NumberFormatException rather than
 * falling back to a default.
 */
val JsonPrimitive.int: Int
    get() = content.toInt()

/**
 * Throws IllegalArgumentException through unexpectedElement for objects, arrays and any other
 * non-primitive element.
 */
val JsonElement.jsonPrimitive: JsonPrimitive
    get() = this as? JsonPrimitive ?: unexpectedElement("JsonPrimitive")

object AppUtils {

    // The first JsonClassDiscriminator annotation on the descriptor wins, and without one the Json
    // instance's configured key is used.
    fun getDiscriminator(descriptor: SerialDescriptor, json: Json): String {
        for (annotation in descriptor.annotations) {
            if (annotation is JsonClassDiscriminator) return annotation.discriminator
        }
        return json.configuration.classDiscriminator
    }

    @Suppress("UNCHECKED_CAST")
    public fun <T : Any> decodePolymorphic(decoder: JsonDecoder, deserializer: DeserializationStrategy<T>): T {
        // Non-polymorphic deserializers and array-style polymorphism skip the tree lookup and
        // decode straight from the decoder.
        if (deserializer !is AbstractPolymorphicSerializer<*> || decoder.json.configuration.useArrayPolymorphism) {
            return deserializer.deserialize(decoder)
        }
        val element = decoder.decodeJsonElement()
        val baseDescriptor = deserializer.descriptor

        // The discriminator can only be read from an object, so arrays and primitives are
        // rejected, and the message names the base type's serial name.
        if (element !is JsonObject) {
            throw JsonDecodingException(
                -1,
                "Expected ${JsonObject::class} as the serialized body of ${baseDescriptor.serialName}, but had ${element::class}")
        }

        val type = getDiscriminator(deserializer.descriptor, decoder.json)
        val discriminatorElement = element[type]
        // A missing key yields null, and that null is still passed to the module lookup, while a
        // non-primitive value under the key throws.
        val discriminator = discriminatorElement?.jsonPrimitive?.content

        // When the module has no serializer for this base class and discriminator, decoding fails,
        // and the message gives the discriminator or "null".
        val actualSerializer =
            decoder.serializersModule.getPolymorphic(
                (deserializer as AbstractPolymorphicSerializer<T>).baseClass, discriminator)
                ?: throw JsonDecodingException(
                    -1,
                    "Polymorphic serializer was not found for "
                            + (discriminator?.let { "class discriminator '$it'" } ?: "missing class discriminator ('null')"),
                    element.toString())

        // Decodes the element already read, handing over the discriminator key and the concrete
        // descriptor along with the serializer.
        return JsonTreeDecoder(decoder.json,
            element,
            type,
            actualSerializer.descriptor).decodeSerializableValue(actualSerializer)
    }

    /** Koin parameters holding [values] in the given order. */
    fun parametersOf(vararg values: Any?): org.koin.core.parameter.ParametersHolder =
        org.koin.core.parameter.parametersOf(*values)

    /** [value], or 0 when it is null. */
    @JvmStatic
    fun intOrZero(value: Int?): Int = value.orZero()

    /** [value], or 0 when it is null. */
    @JvmStatic
    fun longOrZero(value: Long?): Long = value.orZero()

    /** [value], or false when it is null. */
    @JvmStatic
    fun booleanOrFalse(value: Boolean?): Boolean = value.orFalse()

    /** The login type's name in the analytics events (see displayName). */
    @JvmStatic
    fun getContactTypeName(type: LoginType): String = type.displayName()
}
