/*
 * Holds the login typed by the user, classifies it as email or phone, and sends the user-exists
 * check to the matching auth service. setSessionToken should run first: it stores the normalized
 * input and pushes into validationChannel whether the input fits either pattern. authenticate maps
 * the action and login type to the string for an unregistered or already used login.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.auth.UserExist

class LoginFieldController(
    private val emailAuth: EmailAuthService,
    private val phoneAuth: PhoneAuthService
) : UserAuthApi {

    /**
     * Both regexes are built lazily, on first use.
     */
    val emailPattern = lazy(EmailPatternProvider)
    val phonePattern = lazy(PhonePatternProvider)
    private var login: String = ""
    private val validationChannel: si2<Boolean> = c6.a(0, null, 3)
    private val validationState: EventFlow<Boolean> = ErrorReporter.asEventFlow(validationChannel)

    override fun authenticate(screenType: AuthAction, credentialType: LoginType): Int {
        return when (screenType) {
            is AuthAction.LoginAction -> when (credentialType) {
                LoginType.Email -> R.string.auth__email_not_registered
                LoginType.Phone -> R.string.auth__phone_not_registered
            }

            is AuthAction.RegisterAction -> when (credentialType) {
                LoginType.Email -> R.string.auth__email_is_already_in_use
                LoginType.Phone -> R.string.auth__phone_is_already_in_use
            }
        }
    }

    override fun getSessionToken(): String = login
    override fun isLoggedInFlow(): EventFlow<Boolean> = validationState

    override fun getConfig(): LoginType = if (emailPattern.value.matches(login)) {
        LoginType.Email
    } else {
        // Email wins, and dashes are dropped only for the phone test. Input that fits neither
        // pattern, such as "abc", falls back to Email.
        if (phonePattern.value.matches(login.replace("-", ""))) LoginType.Phone else LoginType.Email
    }

    override fun getUserExistState(): SuspendingSource<UserExist> = when (getConfig()) {
        LoginType.Email -> emailAuth.checkUserExist(login)
        // The phone service gets digits only, so "+7-999-123-45-67" is sent as "79991234567".
        LoginType.Phone -> phoneAuth.checkUserExist(login.filter { it.isDigit() })
    }

    override fun setSessionToken(login: String) {
        // Strips all whitespace, so "+7 999 123 45 67" becomes "+79991234567".
        this.login = login.replace(Regex("\\s"), "").trim()
        val isValidInput =
            emailPattern.value.matches(this.login) || phonePattern.value.matches(this.login.replace("-", ""))
        validationChannel.d(isValidInput)
    }

    object EmailPatternProvider : Function0<Regex> {
        override fun invoke(): Regex {
            return Regex(".+@.+\\..+")
        }
    }

    object PhonePatternProvider : Function0<Regex> {
        override fun invoke(): Regex {
            // An optional plus, then 10 to 12 digits: "+79991234567" (11 digits) passes,
            // "79991234" does not.
            return Regex("\\+?\\d{10,12}")
        }
    }
}
