package ru.valnovia.apps.viju

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer of [T] under the short names the hand-written model serializers use: a() is the
 * descriptor, c() reads a value and e() writes one. [library] hands it to kotlinx.serialization
 * (for example Json.decodeFromString(library(X.serializer()), text)), [of] goes the other way;
 * [libraryFor] finds it from a class (for converters that look serializers up by type).
 */
interface vw1<T> {
    fun a(): SerialDescriptor

    fun c(decoder: si0): T

    fun e(encoder: yv0, value: T)

    /** A library serializer seen through a/c/e. */
    class Of<T>(val serializer: KSerializer<T>) : vw1<T> {
        override fun a(): SerialDescriptor = serializer.descriptor

        override fun c(decoder: si0): T = serializer.deserialize(decoder.decoder)

        override fun e(encoder: yv0, value: T) {
            serializer.serialize(encoder.encoder, value)
        }

        override fun toString(): String = serializer.toString()
    }

    /** A vw1 seen by the library as a KSerializer. */
    class Library<T>(val serializer: vw1<T>) : KSerializer<T> {
        override val descriptor: SerialDescriptor get() = serializer.a()

        override fun deserialize(decoder: Decoder): T = serializer.c(si0(decoder))

        override fun serialize(encoder: Encoder, value: T) {
            serializer.e(yv0(encoder), value)
        }

        override fun equals(other: Any?): Boolean = other is Library<*> && other.serializer == serializer

        override fun hashCode(): Int = serializer.hashCode()

        override fun toString(): String = serializer.toString()
    }

    companion object {
        /** The library serializer behind [serializer]; an [Of] is unwrapped, not wrapped twice. */
        @JvmStatic
        fun <T> library(serializer: vw1<T>): KSerializer<T> =
            if (serializer is Of<T>) serializer.serializer else Library(serializer)

        @JvmStatic
        fun <T> of(serializer: KSerializer<T>): vw1<T> =
            if (serializer is Library<T>) serializer.serializer else Of(serializer)

        /**
         * The serializer that [type]'s companion serializer() returns, when that is a vw1, as a
         * library serializer (the library's own lookup only finds KSerializer results); null
         * otherwise.
         */
        @JvmStatic
        fun libraryFor(type: Type): KSerializer<Any?>? {
            // A list of such a class (a List<Movie> body) is read with the element's serializer.
            if (type is ParameterizedType && type.rawType == List::class.java) {
                @Suppress("UNCHECKED_CAST")
                return libraryFor(type.actualTypeArguments[0])?.let { ListSerializer(it) as KSerializer<Any?> }
            }
            val owner = type as? Class<*> ?: return null
            val companion = try {
                owner.getDeclaredField("Companion").get(null)
            } catch (e: ReflectiveOperationException) {
                return null
            } ?: return null
            val serializer = try {
                companion.javaClass.getMethod("serializer").invoke(companion)
            } catch (e: ReflectiveOperationException) {
                return null
            }
            @Suppress("UNCHECKED_CAST")
            return (serializer as? vw1<Any?>)?.let { library(it) }
        }
    }
}
