/*
 * No-argument callback that calls refresh on the owner's view model refresher.
 */
package ru.valnovia.apps.viju

internal class RefreshAction4(private val owner: LoginFragment2) : Function0<Unit> {
    override fun invoke() {
        owner.viewModel.refresher.refresh()
    }
}
