package ru.valnovia.apps.viju;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * AppCompat's check box (tinted button, compat drawables) under the name MaterialCheckBox extends.
 */
public class CompatCheckBox extends AppCompatCheckBox {

    public CompatCheckBox(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
