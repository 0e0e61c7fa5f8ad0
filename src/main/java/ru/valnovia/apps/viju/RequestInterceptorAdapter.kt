/*
 * Each OkHttp chain is wrapped in a ChainAdapter, so the RequestInterceptor sees only its own
 * Chain type. request, proceed and call are passed straight to the OkHttp chain.
 */
package ru.valnovia.apps.viju

import okhttp3.Interceptor

/**
 * Runs a RequestInterceptor (such as AuthSigningInterceptor) as an OkHttp interceptor.
 */
internal class RequestInterceptorAdapter(private val interceptor: RequestInterceptor) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): LogMessage =
        interceptor.intercept(ChainAdapter(chain))

    private class ChainAdapter(private val chain: Interceptor.Chain) : RequestInterceptor.Chain {
        override fun request(): HttpRequest = chain.request()

        override fun proceed(request: HttpRequest): LogMessage = chain.proceed(request)

        // Always null, whatever connection OkHttp holds.
        override fun connection(): Tagged? = null

        override fun call(): Call = chain.call()
    }
}
