/*
 * Reacts to account screen states. Idle and Ready each subscribe to the view model's user info
 * flow in the view model's scope, with different handlers. Failed navigates back, and any other
 * state is ignored.
 */
package ru.valnovia.apps.viju

class EventHandler(private val owner: AccountFragment) : (ContactUi) -> Unit {
    override fun invoke(state: ContactUi) {
        if (state.type == ScreenState3.Idle) {
            val viewModel = owner.viewModel
            subscribe(viewModel.userInfoFlow.getFlow(), ScopeBase.scopeOf(viewModel), QueryChangeHandler(viewModel))
        } else if (state.type == ScreenState3.Ready) {
            val viewModel = owner.viewModel
            subscribe(viewModel.userInfoFlow.getFlow(), ScopeBase.scopeOf(viewModel), ReadyHandler(viewModel))
        } else if (state.type == ScreenState3.Failed) {
            owner.viewModel.navigator.goBack()
        }
    }
}
