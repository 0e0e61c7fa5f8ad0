/*
 * Converts HTTP bodies through one format object. Responses are read as a string and decoded.
 * Request values are encoded and wrapped with the given media type.
 */
package ru.valnovia.apps.viju

sealed class BodyConverter {

    abstract fun <T> readBody(loader: ParamSerializer<T>, body: HttpResponseBody): T

    abstract fun serializer(): DataFormat

    abstract fun <T> toRequestBody(contentType: HttpMediaType, saver: TypedSerializer<in T>, value: T): HttpRequestBody

    /**
     * The wrapped storage decodes and encodes, and serializer() returns that same storage as the
     * format.
     */
    class Delegating(private val converter: TypedStorage) : BodyConverter() {
        override fun <T> readBody(loader: ParamSerializer<T>, body: HttpResponseBody): T =
            converter.decodeValue(loader, body.string())

        override fun serializer(): DataFormat = converter

        override fun <T> toRequestBody(
            contentType: HttpMediaType,
            saver: TypedSerializer<in T>,
            value: T
        ): HttpRequestBody = HttpRequestBody.create(contentType, converter.encodeValue(saver, value))
    }

}
