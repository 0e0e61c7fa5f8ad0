/*
 * Builds one shared HTTP client on first access. It has 30-second connect, read and write
 * timeouts, a signing interceptor followed by the three injected ones, and the given authenticator
 * for challenged responses.
 */
package ru.valnovia.apps.viju

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Authenticator

class HttpClientProvider(
    val authenticator: Authenticator,
    val firstInterceptor: Interceptor,
    val secondInterceptor: Interceptor,
    val thirdInterceptor: Interceptor
) {
    val client: Lazy<HttpClient> = lazy {
        HttpClient(
            HttpClient.Builder().apply {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            // Interceptors run in the order they are added, so the injected third interceptor runs
            // before the second.
            addInterceptor(AuthSigningInterceptor())
            addInterceptor(firstInterceptor)
            addInterceptor(thirdInterceptor)
            addInterceptor(secondInterceptor)
            this.authenticator = this@HttpClientProvider.authenticator
            }
        )
    }
}
