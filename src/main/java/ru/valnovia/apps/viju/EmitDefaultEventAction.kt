/*
 * When invoked, posts LoginState.Idle to the fragment's view model login state.
 */
package ru.valnovia.apps.viju

class EmitDefaultEventAction(
	private val viewModel: ChangeCredFragment,
) : () -> Unit {
	override fun invoke() {
		viewModel.viewModel.loginState.post(LoginState.Idle)
	}
}
