package ru.valnovia.apps.viju

import android.view.View
import androidx.annotation.ColorInt
import com.google.android.material.snackbar.Snackbar

/**
 * The support chat's snackbars: a long snackbar over [view] with the given background, text and
 * text colour (createSnackbar).
 */
object UsedeskSnackbar {
    fun create(view: View, @ColorInt backgroundColor: Int, text: String, @ColorInt textColor: Int): Snackbar =
        createSnackbar(view, backgroundColor, text, textColor)
}
