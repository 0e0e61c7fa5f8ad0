/*
 * Callback that adjusts an ImageView using two float values.
 */
package ru.valnovia.apps.viju;

import android.widget.ImageView;

public interface ImageTransform {
    void transform(ImageView view, float x, float y);
}
