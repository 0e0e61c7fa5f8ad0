/*
 * Adds headers to each request in one of three modes, picked by the constructor used: a visitor
 * id, cookie and transport headers, or an authorization token. Each constructor sets one
 * dependency and nulls the other two. intercept returns from the branch of the first non-null one.
 * In cookie mode, the response's cookies are saved back to the jar, and a gzip body is unpacked
 * when gzip was requested here.
 */
package ru.valnovia.apps.viju

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http.RealResponseBody
import okhttp3.internal.http.promisesBody
import okhttp3.internal.http.receiveHeaders
import okhttp3.internal.toHostHeader
import okio.buffer
import okio.gzip

class HeaderInterceptor : Interceptor {

    private val visitorIdProvider: VisitorIdProvider?
    private val cookieJar: CookieJar?
    private val authDataInternal: AuthPreferences?

    constructor(visitorIdProvider: VisitorIdProvider) {
        this.visitorIdProvider = visitorIdProvider
        cookieJar = null
        authDataInternal = null
    }

    constructor(cookieJar: CookieJar) {
        this.cookieJar = cookieJar
        visitorIdProvider = null
        authDataInternal = null
    }

    constructor(authDataInternal: AuthPreferences) {
        this.authDataInternal = authDataInternal
        visitorIdProvider = null
        cookieJar = null
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Visitor mode: header() replaces any VisitorId already on the request, and the id is
        // fetched again on every call.
        visitorIdProvider?.let {
            val request = chain.request()
            return chain.proceed(
                request.newBuilder()
                    .header("VisitorId", visitorIdProvider.getVisitorId())
                    .build()
            )
        }

        cookieJar?.let {
            val originalRequest = chain.request()
            val requestBuilder = originalRequest.newBuilder()

            // Body headers come from the body itself. A length of -1 means unknown, so the request
            // is sent chunked and Content-Length is dropped. The two headers never go out
            // together.
            val body = originalRequest.body
            if (body != null) {
                val contentType = body.contentType()
                if (contentType != null) {
                    requestBuilder.header("Content-Type", contentType.toString())
                }
                val contentLength = body.contentLength()
                if (contentLength != -1L) {
                    requestBuilder.header("Content-Length", contentLength.toString())
                    requestBuilder.removeHeader("Transfer-Encoding")
                } else {
                    requestBuilder.header("Transfer-Encoding", "chunked")
                    requestBuilder.removeHeader("Content-Length")
                }
            }

            // Host, Connection and User-Agent are filled in only when the caller left them unset.
            if (originalRequest.header("Host") == null) {
                requestBuilder.header("Host", originalRequest.url.toHostHeader(false))
            }

            if (originalRequest.header("Connection") == null) {
                requestBuilder.header("Connection", "Keep-Alive")
            }

            // gzip is requested only when the caller set neither Accept-Encoding nor Range. The
            // flag records that decompression is then this interceptor's job.
            var transparentGzip = false
            if (originalRequest.header("Accept-Encoding") == null
                && originalRequest.header("Range") == null
            ) {
                transparentGzip = true
                requestBuilder.header("Accept-Encoding", "gzip")
            }

            // Cookies from the jar replace any Cookie header already present. An empty list leaves
            // the request as it was.
            val cookies = cookieJar.loadForRequest(originalRequest.url)
            if (cookies.isNotEmpty()) {
                requestBuilder.header("Cookie", cookieHeader(cookies))
            }

            if (originalRequest.header("User-Agent") == null) {
                requestBuilder.header("User-Agent", "okhttp/4.9.1")
            }

            val networkResponse = chain.proceed(requestBuilder.build())

            // Hands the response's cookie headers to the jar, keyed by the caller's URL.
            cookieJar.receiveHeaders(originalRequest.url, networkResponse.headers)

            // Callers see their own request on the response, not the rebuilt one with the added
            // headers.
            val responseBuilder = networkResponse.newBuilder()
                .request(originalRequest)

            var responseBody: ResponseBody? = null
            // The body is unpacked only if gzip was requested here, the server answered gzip in
            // any letter case, and the response is expected to carry a body.
            if (transparentGzip &&
                "gzip".equals(
                    networkResponse.header("Content-Encoding"),
                    ignoreCase = true
                ) &&
                networkResponse.promisesBody()
            ) {
                val networkResponseBody = networkResponse.body
                if (networkResponseBody != null) {
                    val responseSource = networkResponseBody.source().gzip().buffer()
                    // The decoded size differs from the encoded one, so both encoding headers are
                    // removed and the new body reports length -1.
                    val strippedHeaders = networkResponse
                        .headers.newBuilder()
                        .removeAll("Content-Encoding")
                        .removeAll("Content-Length")
                        .build()
                    responseBuilder.headers(strippedHeaders)
                    val contentType = networkResponse.header("Content-Type")
                    responseBody = RealResponseBody(contentType, -1L, responseSource)
                }
            }

            if (responseBody != null) {
                responseBuilder.body(responseBody)
            }
            return responseBuilder.build()
        }

        authDataInternal?.let {
            val authData = it.token()
            val request = chain.request()
            // An empty token sends the request unchanged. Otherwise the token is used verbatim as
            // the Authorization value, replacing any existing one.
            return if (authData.isNotEmpty()){
                chain.proceed(
                    request
                        .newBuilder()
                        .header("Authorization", "$authData")
                        .build()
                )
            } else chain.proceed(request)
        }
        return chain.proceed(chain.request())
    }

    /** Joins the cookies as `name=value` pairs separated by "; ". */
    private fun cookieHeader(cookies: List<Cookie>): String = buildString {
        // For cookies a=1 and b=2 this yields "a=1; b=2". The separator goes before every cookie
        // except the first.
        cookies.forEachIndexed { index, cookie ->
            if (index > 0) {
                append("; ")
            }
            append(cookie.name)
            append('=')
            append(cookie.value)
        }
    }
}
