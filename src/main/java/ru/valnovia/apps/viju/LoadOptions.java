package ru.valnovia.apps.viju;

import com.bumptech.glide.load.Options;

/**
 * Glide's options of a request, as the app's loaders receive them.
 */
public class LoadOptions {
    public final Options options;

    public LoadOptions(Options options) {
        this.options = options;
    }
}
