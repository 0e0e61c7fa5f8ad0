/*
 * Shows the no-connection error snackbar on the fragment's view whenever invoked, ignoring the
 * value passed in.
 */
package ru.valnovia.apps.viju

class NoConnectionSnackbar(
    private val fragment: PagerController
) : Lambda(1), OneArgFunction<Any?, Unit> {

    override fun invoke(value: Any?) {
        fragment.requireView().showSnackbarDefault(fragment.getString(R.string.error_no_connection_text))
    }
}
