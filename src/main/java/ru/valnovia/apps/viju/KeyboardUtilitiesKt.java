package ru.valnovia.apps.viju;

import android.view.View;

/** Keyboard hiding in the form Kotlin's default-argument call compiles to; hands on to KeyboardUtils. */
public final class KeyboardUtilitiesKt {
    private KeyboardUtilitiesKt() {
    }

    /** Bit 0 of mask takes the default clearFocus (true) instead of the one passed. */
    public static void hideKeyboard$default(View view, boolean clearFocus, int mask) {
        KeyboardUtils.hideKeyboard(view, clearFocus, mask);
    }
}
