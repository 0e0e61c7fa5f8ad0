package ru.valnovia.apps.viju;

import android.view.View;

/** Keyboard hiding for Java callers; hands on to ViewFocusUtils.hideKeyboard. */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    /** Hides the soft keyboard shown for view's window and clears view's focus. */
    public static void hideKeyboard(View view) {
        ViewFocusUtils.hideKeyboard(view, true);
    }

    /**
     * hideKeyboard with its default: bit 0 of mask takes the default clearFocus (true) instead of
     * the passed one.
     */
    public static void hideKeyboard(View view, boolean clearFocus, int mask) {
        ViewFocusUtils.hideKeyboard(view, (mask & 1) != 0 || clearFocus);
    }
}
