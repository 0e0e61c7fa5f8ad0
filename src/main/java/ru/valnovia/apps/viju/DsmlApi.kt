package ru.valnovia.apps.viju

import retrofit2.Response
import ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models.DsmlEvent
import ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models.auth.DsmlCreateTokenRequest
import ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models.auth.DsmlTokenResponse
import ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models.auth.DsmlUpdateTokenRequest

/**
 * The analytics (DSML) service on NetworkConfig.baseUrl: events, and the access token they are
 * sent with. An expired token answers 403, after which the token is loaded again.
 */
interface DsmlApi {

    @yt2("/api/v1/dsml/events")
    suspend fun sendEvent(@zk event: DsmlEvent): Response<Unit>

    @yt2("/api/v1/dsml/tokens")
    suspend fun createToken(@zk request: DsmlCreateTokenRequest): DsmlTokenResponse

    @yt2("/api/v1/dsml/tokens/refresh")
    suspend fun updateToken(@zk request: DsmlUpdateTokenRequest): DsmlTokenResponse
}
