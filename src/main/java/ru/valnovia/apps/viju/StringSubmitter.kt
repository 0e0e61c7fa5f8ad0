package ru.valnovia.apps.viju

/**
 * SuspendStringHandler that passes the token, null included, straight to ApiService.updateToken.
 */
class StringSubmitter(
    private val service: ApiService,
) : SuspendStringHandler {

    override suspend fun updateToken(token: String?) {
        service.updateToken(token)
    }
}
