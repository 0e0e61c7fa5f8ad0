/*
 * Declares login by credentials and login type, producing an Auth.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.auth.Auth

interface AuthSource {
    fun login(login: String, password: String, loginType: String): SuspendingSource<Auth>
}
