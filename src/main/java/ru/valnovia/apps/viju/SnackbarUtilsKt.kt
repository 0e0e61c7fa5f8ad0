/*
 * Builds a long-duration Snackbar with the given background color, message color and horizontally
 * centred message text; the caller still has to call show on it.
 */
package ru.valnovia.apps.viju

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

/** The snackbar's view is its layout, a ViewGroup holding the content layout. */
private fun View.getChildAt(index: Int): View? = (this as ViewGroup).getChildAt(index)

fun createSnackbar(view: View, @ColorInt color: Int, messageText: String, @ColorInt messageColor: Int): Snackbar {
    val snackbar: Snackbar = Snackbar.make(view, messageText, Snackbar.LENGTH_LONG)

    snackbar.view.setBackgroundColor(color)

    // This assumes the snackbar view's first child is a SnackbarContentLayout; if it is not, the
    // cast throws.
    val mainTextView = (snackbar.view.getChildAt(0) as SnackbarContentLayout).messageView
    mainTextView.setTextColor(messageColor)

    val textView: TextView = snackbar.view.findViewById(R.id.snackbar_text)
    textView.gravity = Gravity.CENTER_HORIZONTAL

    return snackbar
}
