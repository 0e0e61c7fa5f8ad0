package ru.valnovia.apps.viju

import java.lang.reflect.Type
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads and writes bodies with kotlinx.serialization, so the models' @SerialName keys are the wire
 * keys. Types without a serializer are left to the next factory.
 */
class ResponseConverterFactory(
    private val json: Json = SharedInstanceProvider.instance()
) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val serializer = serializerFor(type) ?: return null
        return Converter<ResponseBody, Any?> { body -> body.use { json.decodeFromString(serializer, it.string()) } }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        val serializer = serializerFor(type) ?: return null
        return Converter<Any?, RequestBody> { value -> json.encodeToString(serializer, value).toRequestBody(MEDIA_TYPE) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun serializerFor(type: Type): KSerializer<Any?>? =
        try {
            json.serializersModule.serializer(type) as KSerializer<Any?>
        } catch (e: Exception) {
            vw1.libraryFor(type)
        }

    private companion object {
        val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }
}
