package ru.valnovia.apps.viju

/**
 * Retrofit annotations and types under the names some API interfaces use; each hands on to
 * retrofit2.
 */

/** StreamManifestApi's names for a GET path and its path parameter. */
typealias Endpoint = retrofit2.http.GET

typealias PathParam = retrofit2.http.Path

/** A whole HTTP response: status, headers and the converted body. */
typealias ApiResponse<T> = retrofit2.Response<T>

/** The raw OkHttp response, read as a property. */
val <T> ApiResponse<T>.raw: okhttp3.Response
    get() = raw()

/** StreamManifestApi2's name for a path parameter. */
typealias ApiParam = retrofit2.http.Path
