/*
 * Abstract base that extends the platform Drawable and adds no members of its own.
 */
package ru.valnovia.apps.viju;

import android.graphics.drawable.Drawable;

public abstract class BaseDrawable extends Drawable {}
