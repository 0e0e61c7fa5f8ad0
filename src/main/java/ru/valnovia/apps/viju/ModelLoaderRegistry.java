package ru.valnovia.apps.viju;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Glide's registry of model loaders, as the app's loader factories ask it for the loader of a
 * model and data class.
 */
public class ModelLoaderRegistry {
    private final MultiModelLoaderFactory factory;

    public ModelLoaderRegistry(MultiModelLoaderFactory factory) {
        this.factory = factory;
    }

    /** Glide's loader (all the loaders registered for the two classes) for the app's loaders. */
    public <Model, Data> ModelLoaderDelegate<Model, Data> build(Class<Model> modelClass, Class<Data> dataClass) {
        ModelLoader<Model, Data> loader = factory.build(modelClass, dataClass);
        return new ModelLoaderDelegate<Model, Data>() {
            @Override
            public boolean handles(Model model) {
                return loader.handles(model);
            }

            @Override
            public ModelLoaderDelegate.LoadData<Data> buildLoadData(Model model, int width, int height, Options3 options) {
                ModelLoader.LoadData<Data> data = loader.buildLoadData(model, width, height, options.options);
                return data == null ? null
                        : new ModelLoaderDelegate.LoadData<>(data.sourceKey, data.alternateKeys, data.fetcher);
            }
        };
    }
}
