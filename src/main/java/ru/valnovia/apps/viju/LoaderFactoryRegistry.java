package ru.valnovia.apps.viju;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Glide's registry of model loaders under the name UriModelLoader's factory is given it by.
 */
public class LoaderFactoryRegistry extends ModelLoaderRegistry {
    public LoaderFactoryRegistry(MultiModelLoaderFactory factory) {
        super(factory);
    }
}
