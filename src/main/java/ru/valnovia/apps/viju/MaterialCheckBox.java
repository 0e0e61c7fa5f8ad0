/*
 * A check box whose button tint comes either from a styled attribute or, when a flag is set, from
 * a four-state list derived from theme colors. The constructor stores the flag, onAttachedToWindow
 * applies it if no tint exists yet, and setUseMaterialThemeColors switches it directly; the
 * derived list is built once and cached in a field.
 */
package ru.valnovia.apps.viju;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class MaterialCheckBox extends CompatCheckBox {
    /**
     * Rows match the colors array by index; a negated attribute means that state must be absent.
     */
    public static final int[][] STATE_LIST_COLORS = {{android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    /**
     * Built once on first use; nothing clears it afterwards.
     */
    public ColorStateList materialThemeTintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attributeSet) {
        super(ThemeOverlays.wrap(context, attributeSet, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox), attributeSet, R.attr.checkboxStyle);
        Context context2 = getContext();
        TypedArray obtainStyledAttributes = ThemedAttributes.obtainStyledAttributes(context2, attributeSet, Styleables.MATERIAL_CHECK_BOX, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox);
        if (obtainStyledAttributes.hasValue(0)) {
            setButtonTintList(ThemeResources.getColorStateList(context2, obtainStyledAttributes, 0));
        }
        useMaterialThemeColors = obtainStyledAttributes.getBoolean(1, false);
        obtainStyledAttributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialThemeTintList == null) {
            int[][] states = STATE_LIST_COLORS;
            int colorControlActivated = MiscUtils.resolveColor(this, R.attr.colorControlActivated);
            int colorSurface = MiscUtils.resolveColor(this, R.attr.colorSurface);
            int colorOnSurface = MiscUtils.resolveColor(this, R.attr.colorOnSurface);
            int[] colors = new int[states.length];
            // Each state blends colorSurface with its own fraction: 1.0 with colorControlActivated
            // for enabled checked, 0.54 with colorOnSurface for enabled unchecked, 0.38 for both
            // disabled rows.
            colors[0] = MiscUtils.blendColors(colorSurface, colorControlActivated, 1.0f);
            colors[1] = MiscUtils.blendColors(colorSurface, colorOnSurface, 0.54f);
            colors[2] = MiscUtils.blendColors(colorSurface, colorOnSurface, 0.38f);
            colors[3] = MiscUtils.blendColors(colorSurface, colorOnSurface, 0.38f);
            materialThemeTintList = new ColorStateList(states, colors);
        }
        return materialThemeTintList;
    }

    @Override 
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A tint set in XML or through a setter wins, because the theme tint is applied only while
        // no tint exists.
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        useMaterialThemeColors = z;
        if (z) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off clears any tint, including one read from attributes.
            setButtonTintList(null);
        }
    }
}
