package ru.valnovia.apps.viju

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the own event API's token (kept in [tokenStore]) with each request; a request goes as it
 * is while there is no token.
 */
class DsmlAuthInterceptor(private val tokenStore: AuthTokenStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = tokenStore.token
        val request = chain.request()
        return chain.proceed(if (token.isEmpty()) request else request.withToken(token))
    }
}
