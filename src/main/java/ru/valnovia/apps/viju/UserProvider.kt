/*
 * Contract for fetching a user by access token; the returned source may yield null.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.auth.User

interface UserProvider {
    fun fetchUser(accessToken: String): SuspendingSource<User?>
}
