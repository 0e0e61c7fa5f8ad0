package ru.valnovia.apps.viju

/**
 * Component of the password-recovery screen. Registered under the SettingsSource key.
 */
interface RecoveryPasswordComponent : AppComponentBase {
    fun viewModel(): RecoveryPasswordViewModel
}
