package ru.valnovia.apps.viju;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/**
 * Material's theme overlay of a view: the context with the overlay that the view's attributes or
 * style name applied on top of its theme.
 */
public final class ThemeOverlays {

    private ThemeOverlays() {
    }

    public static Context wrap(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        return MaterialThemeOverlay.wrap(context, attributeSet, defStyleAttr, defStyleRes);
    }
}
