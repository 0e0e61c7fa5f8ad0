package ru.valnovia.apps.viju

import retrofit2.http.POST
import retrofit2.http.Query

/** Registers the device's push token for the signed-in user (PushRepository's fetch(token)). */
interface PushApi {

    @POST("/api/v1/push_tokens")
    suspend fun registerToken(@Query("token") token: String)
}
