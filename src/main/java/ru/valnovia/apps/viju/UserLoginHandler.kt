/*
 * After an email login, logs an auth success event if the session already has a user and a
 * register success event otherwise. It then resets the login state, saves the user data and goes
 * back.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.auth.User

class UserLoginHandler(
    private val owner: ChangeEmailViewModel
) : Function1<User, Unit> {
    override fun invoke(user: User) {
        owner.analytics.track(
            if (owner.session.user != null) {
                AuthSuccessEvent(LoginMethod.Email, 3)
            } else {
                RegisterSuccessEvent(LoginMethod.Email, 4)
            }
        )

        owner.loginState.update(LoginState.Idle)

        owner.userData.save(user.mapToUiData())

        owner.navigator.back()
    }
}
