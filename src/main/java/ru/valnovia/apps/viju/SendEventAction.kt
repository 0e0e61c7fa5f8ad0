/*
 * Callback that sets the rewards loading state to Offline, then to the given state.
 */
package ru.valnovia.apps.viju

class SendEventAction(private val viewModel: RewardsViewModel, private val event: ContentState) :
    () -> Unit {

    override fun invoke() {
        viewModel.loadingState.setValue(ContentState.Offline)
        viewModel.loadingState.setValue(event)
    }
}
