package ru.valnovia.apps.viju

/**
 * Registry key of the password-recovery screen component.
 */
typealias SettingsSource = RecoveryPasswordComponent
