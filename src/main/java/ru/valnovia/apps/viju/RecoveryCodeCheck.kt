/*
 * Finishes a successful recovery code check. It logs the check for the contact's login type, sets
 * the screen state to Idle and waits two seconds. It then passes the token, login and request data
 * to the sink: a prompt for Email and an alert for any other type.
 */
package ru.valnovia.apps.viju

import java.time.Duration

import kotlinx.coroutines.delay

import ru.vellanix.apps.tv1000play.model.models.auth.Auth

suspend fun recoveryCodeCheck(
    viewModel: RecoveryPasswordViewModel,
    validateRequest: ValidateRequest,
    result: Auth
) {
    viewModel.analytics.log(RecoveryAnalytics.CodeCheck(validateRequest.contact.loginType, 1))
    viewModel._state.value = ScreenState2.Idle
    // The two seconds are converted to 2000 ms, since delay takes milliseconds.
    delay(Duration.ofSeconds(2).toMillis())
    // Both branches get the same arguments and differ only in the sink method they call.
    if (validateRequest.contact.loginType == LoginType.Email) {
        viewModel.analyticsSink.showPrompt(
            token = result.token,
            login = viewModel.login,
            loginType = validateRequest.id,
            preferences = validateRequest.preferences
        )
    } else {
        viewModel.analyticsSink.showAlert(
            token = result.token,
            login = viewModel.login,
            loginType = validateRequest.id,
            preferences = validateRequest.preferences
        )
    }
}
