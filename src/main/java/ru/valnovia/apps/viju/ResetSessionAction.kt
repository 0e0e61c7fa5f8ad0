/*
 * No-argument action that turns off loading in UsedeskShowFileFragment's view model.
 */
package ru.valnovia.apps.viju

private class ResetSessionAction(private val owner: UsedeskShowFileFragment) : () -> Unit {
    override fun invoke() {
        owner.viewModel.setLoading(false)
    }
}
