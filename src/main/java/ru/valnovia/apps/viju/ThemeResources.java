package ru.valnovia.apps.viju;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

/**
 * Material's reading of a colour attribute: a colour state list, or a single colour made one.
 */
public final class ThemeResources {

    private ThemeResources() {
    }

    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }
}
