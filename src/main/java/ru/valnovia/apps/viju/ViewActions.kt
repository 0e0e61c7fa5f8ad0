package ru.valnovia.apps.viju

import android.view.View

/** Runs [onShown] when [view] is shown on screen (attached, with it and its parents visible), else [onHidden]. */
fun performViewAction(view: View, onShown: () -> Unit, onHidden: () -> Unit) {
    if (view.isShown) onShown() else onHidden()
}
