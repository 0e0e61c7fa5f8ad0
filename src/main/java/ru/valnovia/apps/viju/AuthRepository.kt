package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.auth.UserAuth

/**
 * Registration with a password: by phone number or email (the other one null), with the user
 * parameters sent along; AuthRepositoryImpl2 runs it through ApiService on the background
 * dispatcher.
 */
interface AuthRepository {
    fun signIn(phone: String?, phoneExt: String?, password: String, unlinked: Map<String, String>?): Flow<UserAuth>
}
