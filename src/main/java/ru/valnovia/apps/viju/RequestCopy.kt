package ru.valnovia.apps.viju

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody
import retrofit2.Invocation

/**
 * The request's tags, keyed by their type, as okhttp's public API reads them back: the untyped tag
 * and Retrofit's [Invocation] of the API method that made the request.
 */
val Request.tags: Map<Class<*>, Any>
    get() = listOf(Any::class.java, Invocation::class.java)
        .mapNotNull { type -> tag(type)?.let { type to it } }
        .toMap()

/** A request with these parts and [tags], built through okhttp's request builder. */
@Suppress("UNCHECKED_CAST")
fun HttpRequest(url: HttpUrl, method: String, headers: Headers, body: RequestBody?, tags: Map<out Class<*>, Any>): Request =
    Request.Builder().url(url).method(method, body).headers(headers).apply {
        for ((type, tag) in tags) tag(type as Class<Any>, tag)
    }.build()
