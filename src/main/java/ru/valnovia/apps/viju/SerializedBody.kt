/*
 * Request converter that hands the content type, serializer and value to
 * BodyConverter.toRequestBody. Because of "in T", a serializer of a supertype of T also fits.
 */
package ru.valnovia.apps.viju

import okhttp3.MediaType as ContentType

internal class SerializedBody<T>(
    private val contentType: ContentType,
    private val payload: TypedSerializer<in T>,
    private val converter: BodyConverter
) : RequestConverter<T> {

    override fun convert(value: T): HttpRequestBody {
        return converter.toRequestBody(contentType, payload, value)
    }
}
