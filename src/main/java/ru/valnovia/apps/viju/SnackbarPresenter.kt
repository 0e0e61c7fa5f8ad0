/*
 * Shows a snackbar with a duration and an optional action, or dismisses it.
 */
package ru.valnovia.apps.viju

import android.view.View

interface SnackbarPresenter {
    fun show(view: View, sequence: CharSequence, t: SnackbarDuration, action: String?)
    fun dismiss()
}
