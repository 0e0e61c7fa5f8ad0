package ru.valnovia.apps.viju;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Glide's factory of a model loader, building the app's loader from the registry it is given;
 * Glide can take it as its own factory.
 */
public interface ModelLoaderFactory<Model, Data>
        extends com.bumptech.glide.load.model.ModelLoaderFactory<Model, Data> {

    ModelLoaderDelegate<Model, Data> build(ModelLoaderRegistry multiFactory);

    @Override
    default ModelLoader<Model, Data> build(MultiModelLoaderFactory multiFactory) {
        return build(new ModelLoaderRegistry(multiFactory));
    }
}
