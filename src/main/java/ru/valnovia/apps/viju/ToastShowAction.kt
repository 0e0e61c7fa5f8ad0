/*
 * Shows each received message as a long-duration snackbar on the given ResultHost.
 */
package ru.valnovia.apps.viju

class ToastShowAction(
    val context: ResultHost
) : Function1<String, Unit> {
    
    override operator fun invoke(it: String) {
        showSnackbarForFragment(context, it, SnackbarDuration.LONG)
    }
}
