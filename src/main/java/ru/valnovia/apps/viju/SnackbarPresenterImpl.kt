/*
 * Keeps at most one snackbar: each show dismisses the previous one before creating and showing a
 * new one, and dismiss acts on the latest.
 */
package ru.valnovia.apps.viju

import android.view.View
import com.google.android.material.snackbar.Snackbar

class SnackbarPresenterImpl : SnackbarPresenter {

    private var snackbar: Snackbar? = null

    override fun show(view: View, sequence: CharSequence, t: SnackbarDuration, s: String?) {
        this.snackbar?.dismiss()
        this.snackbar = when (t) {
            SnackbarDuration.INDEFINITE -> Snackbar.make(view, sequence, Snackbar.LENGTH_INDEFINITE)
            SnackbarDuration.SHORT -> Snackbar.make(view, sequence, Snackbar.LENGTH_SHORT)
            SnackbarDuration.LONG -> Snackbar.make(view, sequence, Snackbar.LENGTH_LONG)
        }.also {
            // With an action label, tapping it dismisses the presenter's current snackbar; with
            // none, no action is set.
            s?.let { action -> it.setAction(action) { dismiss() } }
        }
        this.snackbar?.show()
    }

    override fun dismiss() {
        this.snackbar?.dismiss()
    }
}
