/*
 * Callback on a password restore check for NewPasswordViewModel: true posts Success, while false
 * posts Failure and then the link-not-valid subtitle and the password recover title from
 * resources.
 */
package ru.valnovia.apps.viju

internal class PasswordRestoreHandler(private val owner: NewPasswordViewModel) : OneArgFunction<Boolean, Unit> {
    override operator fun invoke(value: Boolean) {
        if (value) owner.mutableViewState.post(ViewState.Success) else {
            owner.mutableViewState.post(ViewState.Failure)
            owner.mutableSubtitle.post(owner.resources.getString(R.string.auth__password_restore_link_is_not_valid))
            owner.mutableTitle.post(owner.resources.getString(R.string.auth__password_recover))
        }
    }
}
