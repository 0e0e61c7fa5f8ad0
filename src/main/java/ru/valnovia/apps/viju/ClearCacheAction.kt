/*
 * Callback that makes the owning fragment's view model clear its cache.
 */
package ru.valnovia.apps.viju

private class ClearCacheAction(private val owner: ConnectDeviceFragment) : () -> Unit {

    override fun invoke() {

        owner.viewModel.clearCache()
    }
}
