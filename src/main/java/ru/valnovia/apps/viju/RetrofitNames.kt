package ru.valnovia.apps.viju

/**
 * Retrofit annotations and types under the short names the API interfaces use; each hands on to
 * retrofit2.
 */

typealias yt2 = retrofit2.http.POST

typealias wd1 = retrofit2.http.GET

typealias zt2 = retrofit2.http.PUT

typealias yc0 = retrofit2.http.DELETE

typealias zk = retrofit2.http.Body

typealias v73 = retrofit2.http.Query

typealias xv2 = retrofit2.http.Path

typealias ik1 = retrofit2.http.Header

/** StreamManifestApi's names for a GET path and its path parameter. */
typealias Endpoint = retrofit2.http.GET

typealias PathParam = retrofit2.http.Path

/** A whole HTTP response: status, headers and the converted body. */
typealias ApiResponse<T> = retrofit2.Response<T>

/** What Retrofit throws for a non-2xx status. */
typealias vm1 = retrofit2.HttpException

/** The raw OkHttp response behind [ApiResponse]. */
val <T> ApiResponse<T>.a: okhttp3.Response
    get() = raw()

/** The status code of the raw response. */
val okhttp3.Response.d: Int
    get() = code

/** The status code carried by [vm1]. */
val vm1.a: Int
    get() = code()

/** The raw OkHttp response, read as a property. */
val <T> ApiResponse<T>.raw: okhttp3.Response
    get() = raw()

/** StreamManifestApi2's name for a path parameter. */
typealias ApiParam = retrofit2.http.Path
