/*
 * On receiving a user, logs an event that depends on whether a phone parameter is present, marks
 * the state Completed, navigates to the profile, and then refreshes the auth repository.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.auth.User

class UserLoginHandler2(
    private val owner: ChangePhoneViewModel
) : Function1<User, Unit> {
    override fun invoke(user: User) {
        owner.analytics.logEvent(
            if (owner.params.phone != null) {
                AnalyticsEvent4(LoginType.Phone, 3)
            } else {
                AnalyticsEvent5(LoginType.Phone, 4)
            }
        )
        owner.mutableState.setState(LoginState.Completed)
        owner.router.navigateTo(ProfileState(user))
        owner.authRepository.refresh()
    }
}
