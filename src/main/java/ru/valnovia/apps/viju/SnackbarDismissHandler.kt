/*
 * Reacts to popup state for the full-screen player. When isShow is true it shows the message as a
 * long snackbar; otherwise it dismisses ServiceHolder.instance, doing nothing when that is null.
 */
package ru.valnovia.apps.viju

class SnackbarDismissHandler(private val fragment: FullScreenVideoPlayerFragment) :
    (PopupState) -> Unit {
    override fun invoke(p1: PopupState) {
        if (p1.isShow) {
            fragment.showSnackbarForFragment(p1.message, SnackbarDuration.LONG)
        } else {
            ServiceHolder.instance?.dismiss()
        }
    }
}
