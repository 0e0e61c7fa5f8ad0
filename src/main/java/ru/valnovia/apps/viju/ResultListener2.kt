/*
 * A fragment result listener that refreshes the devices page's view model for any request key,
 * ignoring the bundle.
 */
package ru.valnovia.apps.viju

import android.os.Bundle

class ResultListener2(
    private val fragment: DevicesFragmentPage
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        fragment.viewModel.refresh()
    }
}
