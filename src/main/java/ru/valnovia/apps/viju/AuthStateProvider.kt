package ru.valnovia.apps.viju

import androidx.annotation.StringRes

/**
 * State of the password typed for a new account: Initial while nothing is typed,
 * AccountRegistered once the password can be used for the account, TooShort before that.
 */
enum class EmailAuthState {
    Initial,
    AccountRegistered,
    TooShort,
}

/**
 * The password typed on the password screen and what the screen shows about it.
 */
interface AuthStateProvider {
    fun currentState(): EmailAuthState

    /**
     * The text shown for the current state.
     */
    @StringRes
    fun getTitleRes(): Int

    fun getPassword(): String

    fun setPassword(password: String)
}

/**
 * A new account's password needs at least MIN_LENGTH characters.
 */
class PasswordAuthState : AuthStateProvider {
    private var password: String = ""

    override fun currentState(): EmailAuthState = when {
        password.isEmpty() -> EmailAuthState.Initial
        password.length < MIN_LENGTH -> EmailAuthState.TooShort
        else -> EmailAuthState.AccountRegistered
    }

    override fun getTitleRes(): Int = when (currentState()) {
        EmailAuthState.Initial -> R.string.auth__enter_password_new_account
        EmailAuthState.TooShort -> R.string.auth__password_too_short
        EmailAuthState.AccountRegistered -> R.string.auth__password_good
    }

    override fun getPassword(): String = password

    override fun setPassword(password: String) {
        this.password = password
    }

    private companion object {
        const val MIN_LENGTH = 6
    }
}
