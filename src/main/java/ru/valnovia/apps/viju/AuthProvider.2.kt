/*
 * Supplies the single fixed Auth that MockAuthService places in every UserAuth it returns.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.auth.Auth

object MockAuthProvider : () -> Auth {

    override fun invoke(): Auth = Auth(
        "test_auth_token",
        "test_auth_token"
    )

}
