/*
 * Declares reading and writing the session token, r51 values for login state and user existence,
 * the login config, and authentication.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.auth.UserExist

interface UserAuthApi {
    fun getSessionToken(): String
    fun setSessionToken(token: String)
    fun isLoggedInFlow(): r51<Boolean>
    fun authenticate(userId: AuthAction, authParams: LoginType): Int
    fun getConfig(): LoginType
    fun getUserExistState(): r51<UserExist>
}
