/*
 * An OkHttp authenticator that, on a 401 response, blocks the calling thread to fetch a new token
 * from the search repository, stores it and retries the request with it.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class DsmlAuthenticator(
    private val tokenStorage: AuthTokenStore,
    private val userService: InstanceProvider<SearchRepository>
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        return if (response.code == 401) {
            var activeToken = tokenStorage.token
            runBlocking {
                // Any failure while fetching becomes an empty token, which is still stored and
                // makes the method return null so OkHttp stops retrying.
                activeToken = try {
                    userService.get().search(activeToken).first()
                } catch (e: Exception) {
                    ""
                }
            }
            tokenStorage.setToken(activeToken)
            if (activeToken.isNotEmpty()) {
                response.request.withToken(activeToken)
            } else null
        } else response.request.newBuilder().build()
    }
}
