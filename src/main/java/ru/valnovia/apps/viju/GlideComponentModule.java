package ru.valnovia.apps.viju;

import android.content.Context;

/**
 * Glide's module that registers components (Glide's own RegistersComponents is package-private),
 * as BaseGlideModule implements it.
 */
public interface GlideComponentModule {
    void registerComponents(Context applicationContext, com.bumptech.glide.a glide, GlideComponentRegistry registry);
}
