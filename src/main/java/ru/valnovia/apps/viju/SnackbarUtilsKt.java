package ru.valnovia.apps.viju;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Snackbar building for Java callers; hands on to createSnackbar (SnackbarUtilsKt.kt). */
public final class SnackbarUtilsKt {
    private SnackbarUtilsKt() {
    }

    /** A long snackbar over view with the given background, message text and message colour. */
    public static Snackbar makeSnackbar(View view, int color, String messageText, int messageColor) {
        return SnackbarUtilsKtKt.createSnackbar(view, color, messageText, messageColor);
    }
}
