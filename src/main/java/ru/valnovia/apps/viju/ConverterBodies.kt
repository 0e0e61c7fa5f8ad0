package ru.valnovia.apps.viju

import java.lang.reflect.Type
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Converter
import kotlinx.serialization.SerialFormat

/** The response body that BodyConverter reads. */
typealias HttpResponseBody = okhttp3.ResponseBody

/** The request body that BodyConverter writes. */
typealias HttpRequestBody = okhttp3.RequestBody

/** The content type that BodyConverter writes request bodies under. */
typealias HttpMediaType = okhttp3.MediaType

/** The format BodyConverter reads and writes with; its module holds the serializers. */
typealias DataFormat = SerialFormat

/** What BodyConverter2 reads a response body with. */
typealias ResponseLoader = ParamSerializer<*>

/** What BodyConverter2 hands the reading of a response body to. */
typealias ResponseSerializer = BodyConverter

/** A Retrofit request body converter, as SerializedBody is one. */
typealias RequestConverter<T> = Converter<T, HttpRequestBody>

/** The serializers module of the format. */
fun DataFormat.module(): SerializersModule = serializersModule

/** Reads [body] with [loader] (the value read, of the loader's type). */
@Suppress("UNCHECKED_CAST")
fun ResponseSerializer.fromResponseBody(loader: ResponseLoader, body: HttpResponseBody): Any? =
    readBody(loader as ParamSerializer<Any?>, body)

/** Decodes [string] with a ParamSerializer, through the library's reading of the format. */
fun <T> TypedStorage.decodeValue(deserializer: ParamSerializer<T>, string: String): T =
    decodeValue(object : DeserializationStrategy<T> {
        override val descriptor = deserializer.descriptor

        override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): T = deserializer.deserialize(decoder)
    }, string)

/**
 * The serializer of [type] in [module]; a type whose companion serializer() is a vw1 (the
 * hand-written model serializers) is read with that one.
 */
@Suppress("UNCHECKED_CAST")
fun serializerFor(module: SerializersModule, type: Type): PlainScopedFlow<Any?> {
    val serializer = try {
        module.serializer(type) as KSerializer<Any?>
    } catch (e: Exception) {
        vw1.libraryFor(type) ?: throw e
    }
    return LibraryScopedFlow(serializer)
}

/** A library serializer in both roles of PlainScopedFlow. */
class LibraryScopedFlow<T>(val serializer: KSerializer<T>) : PlainScopedFlow<T> {
    override val descriptor: ElementDescriptor get() = serializer.descriptor

    override fun serialize(encoder: Encoder, value: T) = serializer.serialize(encoder, value)

    override fun deserialize(decoder: Decoder): T = serializer.deserialize(decoder)
}

/** Values stored as the JSON text of [json]. */
class JsonTypedStorage(private val json: Json) : TypedStorage {
    override val serializersModule: SerializersModule get() = json.serializersModule

    override fun <T> encodeValue(serializer: TypedSerializer<in T>, value: T): String =
        json.encodeToString(object : SerializationStrategy<T> {
            override val descriptor = serializer.descriptor

            override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: T) = serializer.serialize(encoder, value)
        }, value)

    override fun <T> decodeValue(deserializer: Serializer<T>, string: String): T = json.decodeFromString(deserializer, string)
}

/**
 * The backend's converter factory: bodies read and written as the app's JSON (SharedInstanceProvider)
 * with the models' serializers, under the JSON content type (d90.a, as ComponentProvider takes it).
 */
fun ResponseConverterFactory(json: Json = SharedInstanceProvider.instance()): Converter.Factory =
    d90.a("application/json; charset=UTF-8".toMediaType(), json)
