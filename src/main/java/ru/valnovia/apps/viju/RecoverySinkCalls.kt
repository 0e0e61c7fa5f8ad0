package ru.valnovia.apps.viju

/*
 * The recovery code check's names for the new password screen's two openings: the recovery token,
 * the login, the code that was checked (loginType) and whether the account is a VIP Play one
 * (preferences).
 */

/** Opens the new password screen as a prompt (an e-mail login). */
fun AnalyticsSink.showPrompt(token: String, login: String, loginType: String, preferences: Boolean) =
    showPrompt(token, loginType, login, preferences)

/** Opens the new password screen as an alert (a phone login). */
fun AnalyticsSink.showAlert(token: String, login: String, loginType: String, preferences: Boolean) =
    showAlert(token, loginType, login, preferences)
