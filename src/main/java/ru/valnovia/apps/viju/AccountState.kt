package ru.valnovia.apps.viju

/**
 * State of the account screen while its data is (re)loaded.
 */
sealed class AccountState {
    object Idle : AccountState()
    object Loading : AccountState()
}
