package ru.valnovia.apps.viju

/**
 * State of the account action of the main screen's toolbar (sign out for a signed-in user).
 */
sealed class AccountActionState {

    /** No account action is running. */
    object Idle : AccountActionState()

    /** An account action is running; further clicks are ignored until it ends. */
    object InProgress : AccountActionState()
}
