/*
 * Logout use case that delegates to the API service.
 */
package ru.valnovia.apps.viju

class SessionRefresher(private val config: ApiService) : LogoutUseCase {
    override suspend fun logout() {
        config.logout()
    }
}
