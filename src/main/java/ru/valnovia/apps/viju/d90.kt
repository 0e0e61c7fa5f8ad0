/*
 * Supplies Retrofit with a converter factory for JSON bodies: the nested factory builds one
 * RetrofitConverterFactory from the content type and a delegating converter over the given Json,
 * and hands each request and response converter lookup to it unchanged.
 */
package ru.valnovia.apps.viju

import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * retrofit2.Converter under the short name Java callers use.
 */
class d90 {
    /**
     * The converter factory of [json] bodies under [contentType] (RetrofitConverterFactory with the
     * models' serializers).
     */
    class a(contentType: MediaType, json: Json) : Converter.Factory() {
        /**
         * Built once per factory instance, so all converters it returns share this content type
         * and Json.
         */
        private val factory = RetrofitConverterFactory(contentType, BodyConverter.Delegating(JsonTypedStorage(json)))

        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<Annotation>,
            methodAnnotations: Array<Annotation>,
            retrofit: Retrofit,
        ): Converter<*, RequestBody>? = factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

        override fun responseBodyConverter(
            type: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit,
        ): Converter<ResponseBody, *>? = factory.responseBodyConverter(type, annotations, retrofit)
    }
}
