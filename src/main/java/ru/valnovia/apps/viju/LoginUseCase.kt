package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.auth.UserAuth

/**
 * Creates the account for a phone number or an e-mail address (one of them is null) with the given
 * password and signs it in.
 */
fun interface LoginUseCase {
    fun authenticate(phone: String?, email: String?, password: String, params: Map<String, String>?): Flow<UserAuth>
}

/**
 * Keeps the signed-in user's profile as the backend has it after the sign-in.
 */
fun interface SyncProfileUseCase {
    suspend fun sync()
}
