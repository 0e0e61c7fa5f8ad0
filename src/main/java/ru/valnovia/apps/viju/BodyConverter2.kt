/*
 * Converts a Retrofit response body into a value, in one of two ways chosen by the constructor
 * used. One way passes the body and a loader to a ResponseSerializer. The other reads the body as
 * JSON through a Gson TypeAdapter. The fields are untyped, and convert casts them back according
 * to kind.
 */
package ru.valnovia.apps.viju

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Converter

class BodyConverter2<T> : Converter<ResponseBody, T> {
    // 0: serializer-based conversion, 1: Gson-based conversion
    private val kind: Int
    private val source: Any
    private val reader: Any

    constructor(loader: ResponseLoader, serializer: ResponseSerializer) {
        kind = 0
        source = loader
        reader = serializer
    }

    constructor(gson: Gson, adapter: TypeAdapter<*>) {
        kind = 1
        source = gson
        reader = adapter
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T {
        // Kind 0 hands the body over as it is; this method does not close it in that branch.
        when (kind) {
            0 -> return (reader as ResponseSerializer).fromResponseBody(source as ResponseLoader, value) as T
            else -> {
                val jsonReader = (source as Gson).newJsonReader(value.charStream())
                try {
                    val result = (reader as TypeAdapter<*>).read(jsonReader)
                    // Content left after the first JSON value fails the conversion. For example,
                    // two objects in a row are rejected rather than returning only the first one.
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw JsonIOException("JSON document was not fully consumed.")
                    }
                    return result as T
                } finally {
                    // Runs on success and on every failure in the Gson branch, so the body is
                    // always released there.
                    value.close()
                }
            }
        }
    }
}
