/*
 * A Retrofit converter factory. For each request and response type it looks up a serializer in the
 * module of retrofitProvider's serializer. Request bodies are wrapped in SerializedBody together
 * with the configured media type. Response bodies are wrapped in BodyConverter2. Neither method
 * returns null, so this factory claims every type that Retrofit offers it.
 */
package ru.valnovia.apps.viju

import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import ru.valnovia.apps.viju.Retrofit
import okhttp3.MediaType

internal class RetrofitConverterFactory(
    private val converterSource: MediaType,
    private val retrofitProvider: BodyConverter
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        // The lookup is repeated on every call, and nothing here caches it.
        val module = retrofitProvider.serializer().module()
        val _super =
            serializerFor(module, type)

        return SerializedBody(
            converterSource,
            _super,
            retrofitProvider
        )
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val module = retrofitProvider.serializer().module()
        val _super =
            serializerFor(module, type)

        return BodyConverter2<Any?>(
            _super,
            retrofitProvider
        )
    }
}
