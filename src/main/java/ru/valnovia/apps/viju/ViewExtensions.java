package ru.valnovia.apps.viju;

import android.view.View;

/** View extensions in the form Kotlin's default-argument call compiles to; hands on to KeyboardUtils. */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    /** Bit 0 of mask takes the default clearFocus (true) instead of the one passed. */
    public static void hideKeyboard(View view, boolean clearFocus, int mask) {
        KeyboardUtils.hideKeyboard(view, clearFocus, mask);
    }
}
