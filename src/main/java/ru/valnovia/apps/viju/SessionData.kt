package ru.valnovia.apps.viju

/**
 * The sign-in data that the password step shows its hint for: the login and its screen's settings.
 */
typealias SessionData = AuthData

/** The screen's settings of the sign-in: its action and the login's type. */
val AuthData.params: ScreenConfig get() = screenConfig
