/*
 * Forwards a view action's inner action to viewModel's view model, except while that model's state
 * is LoadState.Empty.
 */
package ru.valnovia.apps.viju

class ViewModelCallback(private val viewModel: MainFragment) : (ViewAction) -> Unit {
    override fun invoke(viewAction: ViewAction) {
        if (viewModel.viewModel.stateFlow.value != LoadState.Empty) {
            viewModel.viewModel.onUiEvent(viewAction.action)
        }
    }
}
