package ru.valnovia.apps.viju

import android.widget.TextView
import ru.vellanix.apps.tv1000play.feature.mobile.auth.databinding.LoginFragmentLayoutBinding
import ru.vellanix.apps.tv1000play.feature.mobile.auth.databinding.RecoveryPasswordFragmentLayoutBinding
import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuProgressButton

/*
 * The login screens (LoginFragment, the recovery code screen) under the names their state
 * handlers call.
 */

/**
 * The login screen's submit button: its continue button.
 */
val LoginFragmentLayoutBinding.submitButton: VijuProgressButton
    get() = continueButton

/**
 * The login screen's title text.
 */
val LoginFragmentLayoutBinding.titleText: TextView
    get() = title

/**
 * Shows or hides the progress of the login screen's continue button.
 */
fun LoginFragment.setLoadingState(loading: Boolean) = LoginFragment.render(this, loading)

/**
 * The message of a login error, shown under the login field.
 */
val LoginState.LoginError.errorMessage: String
    get() = message

/**
 * The error dialog whose OK button runs [confirmAction].
 */
fun AuthErrorDialog.Companion.create(errorMessage: String, confirmAction: () -> Unit): AuthErrorDialog =
    create(errorMessage, confirmAction, null)

/**
 * The recovery code screen's button: its finish button.
 */
val RecoveryPasswordFragmentLayoutBinding.button: VijuProgressButton
    get() = finishButton

/**
 * The state of the recovery code screen: idle, or failed with the action that a retry runs again.
 */
sealed class ScreenState2 {
    object Idle : ScreenState2()

    data class Error(val retryAction: RetryAction) : ScreenState2()
}

/**
 * The sign-in screen's view model, as its error handlers name it.
 */
typealias AuthViewModel = LoginViewModel

typealias LoginController = LoginViewModel

/**
 * The sign-in screen's strings.
 */
val LoginViewModel.resourcesProvider: ResourcesProvider
    get() = resources

/**
 * The error dialog whose retry button runs [onRetry] and whose OK button runs [onCancel].
 */
fun AuthErrorDialog.Companion.newInstance(message: String, onRetry: () -> Unit, onCancel: () -> Unit): AuthErrorDialog =
    create(message, onCancel, onRetry)
