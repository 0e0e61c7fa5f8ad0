package ru.valnovia.apps.viju;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Glide's factory of a model loader under the name UriModelLoader's factory implements.
 */
public interface LoaderFactory<Model, Data>
        extends com.bumptech.glide.load.model.ModelLoaderFactory<Model, Data> {

    ModelLoaderDelegate<Model, Data> build(LoaderFactoryRegistry registry);

    @Override
    default ModelLoader<Model, Data> build(MultiModelLoaderFactory multiFactory) {
        return build(new LoaderFactoryRegistry(multiFactory));
    }
}
