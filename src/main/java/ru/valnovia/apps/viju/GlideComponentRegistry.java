package ru.valnovia.apps.viju;

import com.bumptech.glide.Registry;

/** Glide's registry of components, as the app's Glide modules are handed it (BaseGlideModule). */
public class GlideComponentRegistry {
    public final Registry registry;

    public GlideComponentRegistry(Registry registry) {
        this.registry = registry;
    }
}
