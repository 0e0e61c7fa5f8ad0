package ru.valnovia.apps.viju

import retrofit2.Response
import ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models.DsmlEvent
import ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models.auth.DsmlCreateTokenRequest
import ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models.auth.DsmlTokenResponse
import ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models.auth.DsmlUpdateTokenRequest
import retrofit2.http.POST
import retrofit2.http.Body

/**
 * The analytics (DSML) service on NetworkConfig.baseUrl: events, and the access token they are
 * sent with. An expired token answers 403, after which the token is loaded again.
 */
interface DsmlApi {

    @POST("/api/v1/dsml/events")
    suspend fun sendEvent(@Body event: DsmlEvent): Response<Unit>

    @POST("/api/v1/dsml/tokens")
    suspend fun createToken(@Body request: DsmlCreateTokenRequest): DsmlTokenResponse

    @POST("/api/v1/dsml/tokens/refresh")
    suspend fun updateToken(@Body request: DsmlUpdateTokenRequest): DsmlTokenResponse
}
