package ru.valnovia.apps.viju

/** Registers the device's push token for the signed-in user (PushRepository's fetch(token)). */
interface PushApi {

    @yt2("/api/v1/push_tokens")
    suspend fun registerToken(@v73("token") token: String)
}
