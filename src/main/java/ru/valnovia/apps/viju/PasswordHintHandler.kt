/*
 * Sets the password screen's hint text from session data when invoked.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.feature.mobile.auth.databinding.PasswordFragmentLayoutBinding

class PasswordHintHandler(private val f: PasswordFragment) : ((SessionData) -> Unit) {
    override fun invoke(sd: SessionData) {
        val binding: PasswordFragmentLayoutBinding = f.binding
        val params = sd.params
        // A login action uses the email or phone hint, formatted with the entered login;
        // registration uses the new-account hint; any other action leaves the text as it is.
        when (params.action) {
            is AuthAction.LoginAction -> binding.info.text = f.getString(
                when (params.loginType) {
                    LoginType.Email -> R.string.auth__enter_password_email
                    LoginType.Phone -> R.string.auth__enter_password_phone
                },
                sd.login
            )
            is AuthAction.RegisterAction -> binding.info.text = f.getString(R.string.auth__enter_password_new_account)
            else -> Unit
        }
    }
}
