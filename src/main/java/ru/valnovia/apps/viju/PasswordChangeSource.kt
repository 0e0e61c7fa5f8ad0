package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.auth.User

/**
 * Changes the signed-in user's password: the new one, then the current one; the changed user
 * comes as a flow.
 */
interface PasswordChangeSource {
    fun changePassword(newPassword: String, oldPassword: String): Flow<User>
}
