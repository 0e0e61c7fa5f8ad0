/*
 * Abstract base whose registerComponents does nothing, so the registry stays unchanged unless a
 * subclass overrides it.
 */
package ru.valnovia.apps.viju;

import android.content.Context;

public abstract class BaseGlideModule implements GlideComponentModule {
    @Override
    public void registerComponents(Context applicationContext, com.bumptech.glide.a builder, GlideComponentRegistry registry) {
    }
}
