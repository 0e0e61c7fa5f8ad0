package ru.valnovia.apps.viju;

import android.view.View;

import com.google.android.material.color.MaterialColors;

/**
 * Material's colour helpers under the names MaterialCheckBox uses.
 */
public final class MiscUtils {

    private MiscUtils() {
    }

    /** The colour that the view's theme gives the attribute. */
    public static int resolveColor(View view, int colorAttr) {
        return MaterialColors.getColor(view, colorAttr);
    }

    /** The overlay colour at the given alpha laid over the background colour. */
    public static int blendColors(int backgroundColor, int overlayColor, float overlayAlpha) {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }
}
