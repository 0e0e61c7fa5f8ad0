package ru.valnovia.apps.viju;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.internal.ThemeEnforcement;

/**
 * A view's styled attributes read through Material's theme check (the theme must be a
 * MaterialComponents or AppCompat one).
 */
public final class ThemedAttributes {

    private ThemedAttributes() {
    }

    public static TypedArray obtainStyledAttributes(Context context, AttributeSet attributeSet, int[] attrs,
            int defStyleAttr, int defStyleRes, int... textAppearanceResIndices) {
        return ThemeEnforcement.obtainStyledAttributes(context, attributeSet, attrs, defStyleAttr, defStyleRes,
                textAppearanceResIndices);
    }
}
