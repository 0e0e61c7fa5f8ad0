package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.auth.UserAuth

interface UserAuthService {
    /**
     * Signs in with a password by phone number or by email (the other one null); the user and
     * tokens come as a flow.
     */
    fun authenticate(phone: String?, email: String?, password: String): Flow<UserAuth>
}
