package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.auth.UserExist

/** Looks up whether an account exists for an email (UserExistRepository). */
interface UserExistDataSource {
    fun checkUserExists(email: String): Flow<UserExist>
}
