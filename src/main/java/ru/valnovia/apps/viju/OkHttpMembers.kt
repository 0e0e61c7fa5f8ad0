package ru.valnovia.apps.viju

import javax.net.ssl.SSLSocketFactory
import okhttp3.Address
import okhttp3.OkHttpClient

/** The address's SSL socket factory; set only for HTTPS addresses. */
internal val Address.f: SSLSocketFactory?
    get() = sslSocketFactory

/** Adds a [RequestInterceptor] (such as AuthSigningInterceptor) as an OkHttp interceptor. */
internal fun OkHttpClient.Builder.addInterceptor(interceptor: RequestInterceptor): OkHttpClient.Builder =
    addInterceptor(RequestInterceptorAdapter(interceptor))
