/*
 * Reruns the failed recovery step named by an error state's retry action.
 */
package ru.valnovia.apps.viju

class RetryActionHandler(
    private val fragment: RecoveryPasswordFragment,
    private val retry: ScreenState2
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // The retry state must be ScreenState2.Error, or the cast throws ClassCastException.
        when ((retry as ScreenState2.Error).retryAction) {
            RetryAction.Check -> {
                viewModel.checkCode()
            }

            RetryAction.Resend -> {
                viewModel.resend(true)
            }
        }
    }
}
