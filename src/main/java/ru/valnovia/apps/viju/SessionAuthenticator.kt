package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 from the backend by refreshing the session once (ApiService.refreshToken stores
 * the new tokens) and repeating the request with the new access token. A failed refresh, or a
 * 401 of the refresh call itself, gives up and lets the 401 reach the caller.
 */
class SessionAuthenticator(
    private val tokenStorage: AuthPreferences,
    private val sessionService: InstanceProvider<ApiService>,
) : DnsProvider {

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.code != 401) return null
        val request = response.request
        if (request.url.encodedPath.endsWith("/sessions/refresh")) return null
        // A request that was already repeated once is not repeated again.
        if (response.priorResponse != null) return null
        val sentToken = request.header("Authorization").orEmpty()
        synchronized(this) {
            // Another request may have refreshed the session meanwhile.
            val storedToken = tokenStorage.getToken()
            if (storedToken.isNotEmpty() && storedToken != sentToken) {
                return request.withToken(storedToken)
            }
            val newToken = try {
                runBlocking { sessionService.get().refreshToken().first().auth.token }
            } catch (e: Exception) {
                ""
            }
            return if (newToken.isNotEmpty()) request.withToken(newToken) else null
        }
    }

    private fun Request.withToken(token: String): Request =
        newBuilder().header("Authorization", token).build()
}
