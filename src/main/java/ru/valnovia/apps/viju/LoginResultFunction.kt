/*
 * Packs a user session and the email-verified flag into a LoginResult.
 */
package ru.valnovia.apps.viju

class LoginResultFunction {
    suspend fun apply(session: UiUser?, emailVerified: Boolean): LoginResult {
        return LoginResult(session, emailVerified)
    }
}
