/*
 * When invoked, ignores the key and bundle and dispatches the owner's view model refreshAction.
 */
package ru.valnovia.apps.viju

import android.os.Bundle

class ResultListener(
    private val owner: KinomsTapeFragment
) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val viewModel = owner.getViewModel()
        viewModel.dispatch(viewModel.refreshAction)
    }
}
