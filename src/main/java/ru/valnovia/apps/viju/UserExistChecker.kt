package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.auth.UserExist

/** Looks up whether an account exists for a phone number or an email (UserExistRepository2). */
interface UserExistChecker {
    fun checkUser(phoneOrEmail: String): Flow<UserExist>
}
