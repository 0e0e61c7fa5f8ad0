package ru.valnovia.apps.viju

/**
 * Retry of the main page after an error: loads the page again from page 1, as the reload button does.
 */
internal class ViewModelRefreshLambda(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.loadPage(1)
    }
}
