/*
 * Turns the user in a UserAuth into a profile state and passes it to the owner's
 * notifyPasswordChanged.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.auth.UserAuth

class UserAuthHandler(private val owner: NewPasswordViewModel) : (UserAuth) -> Unit {
    override fun invoke(e: UserAuth) = owner.notifyPasswordChanged(e.user.toProfileState())
}
