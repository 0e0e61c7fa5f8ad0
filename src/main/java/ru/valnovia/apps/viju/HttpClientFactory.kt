/*
 * A singleton factory that builds a new HttpClient on each call, with 30-second connect, read and
 * write timeouts.
 */
package ru.valnovia.apps.viju

import java.util.concurrent.TimeUnit

object HttpClientFactory : Function0<HttpClient> {
    override fun invoke(): HttpClient =
        HttpClient(
            HttpClient.Builder().apply {
                connectTimeout(30, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
                writeTimeout(30, TimeUnit.SECONDS)
            }
        )
}
