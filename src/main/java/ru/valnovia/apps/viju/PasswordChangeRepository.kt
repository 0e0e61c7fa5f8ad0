/*
 * Sends a password change to the API and passes the resulting user flow through combineWith, using
 * the configuration's secondary value.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.auth.User

class PasswordChangeRepository(val api: ApiService,private val environmentSettings: ConfigProvider): PasswordChangeSource {
    override fun changePassword(newPassword: String, oldPassword: String): Flow<User> =
            api.changePassword(newPassword, oldPassword)
                    .combineWith(environmentSettings.secondary)
}
