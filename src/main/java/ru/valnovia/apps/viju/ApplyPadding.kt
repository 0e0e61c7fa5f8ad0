package ru.valnovia.apps.viju

import android.view.View

/**
 * Pads [view] by the window insets on the given sides only (the main screen takes the top one).
 */
fun InsetsPaddingApplier.applyPadding(view: View, vararg sides: Side) = applyInsetsPaddingSides(view, *sides)
