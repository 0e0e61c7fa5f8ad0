/*
 * Routes a user by email. A non-empty email emits EmailClick and opens email confirmation for that
 * address; otherwise PhoneClick is emitted and login opens. The analytics event always goes out
 * before navigation.
 */
package ru.valnovia.apps.viju

class QueryChangeHandler(val owner: AccountViewModel) : (UiUser) -> Unit {

    override fun invoke(user: UiUser) {
        if (user.email.isNotEmpty()) {
            val email = user.email
            owner.stateHolder.emit(
                value = AccountAnalyticsEvent.EmailClick(AnalyticsParams.LoginType.EMAIL, 0)
            )
            owner.navigator.openEmailConfirmation(email = email)
        } else {
            owner.stateHolder.emit(
                value = AccountAnalyticsEvent.PhoneClick(AnalyticsParams.LoginType.EMAIL, 0)
            )
            owner.navigator.openLogin()
        }
    }
}
