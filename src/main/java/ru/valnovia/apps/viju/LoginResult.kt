package ru.valnovia.apps.viju

/** The signed-in user (null when there is none) and whether the user's e-mail is verified. */
data class LoginResult(val session: UiUser?, val emailVerified: Boolean)
