/*
 * Maps each LoadState3 onto the fragment's loading indicator: Empty turns it on, Idle turns it
 * off, and Error turns it off and shows the message in a dialog.
 */
package ru.valnovia.apps.viju

class ErrorDialogHandler(
    private val fragment: DevicesFragment,
) : Function1<LoadState3, Unit> {

    override fun invoke(state: LoadState3) {
        when (state) {
            LoadState3.Empty -> fragment.setLoadingVisible(true)
            LoadState3.Idle -> fragment.setLoadingVisible(false)
            is LoadState3.Error -> {
                fragment.setLoadingVisible(false)
                // The dialog is shown through the fragment's child manager, so it is tied to this
                // fragment.
                ErrorDialog.newInstance(state.message)
                    .show(fragment.childFragmentManager)
            }
        }
    }
}
