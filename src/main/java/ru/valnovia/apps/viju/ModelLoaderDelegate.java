package ru.valnovia.apps.viju;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.util.List;

/**
 * Glide's {@link ModelLoader} under the names that the app's loaders (StringUriLoader,
 * UriModelLoader) implement: Glide's call goes to {@link #buildLoadData(Object, int, int, Options3)},
 * which is {@link #buildLoadResult(Object, int, int, LoadOptions)} under its other name; a loader
 * implements one of the two.
 */
public interface ModelLoaderDelegate<Model, Data> extends ModelLoader<Model, Data> {

    @Override
    default ModelLoader.LoadData<Data> buildLoadData(Model model, int width, int height, Options options) {
        return buildLoadData(model, width, height, new Options3(options));
    }

    default ModelLoaderDelegate.LoadData<Data> buildLoadData(Model model, int width, int height, Options3 options) {
        return buildLoadResult(model, width, height, options);
    }

    @SuppressWarnings("unchecked")
    default ModelLoaderDelegate.LoadResult<Data> buildLoadResult(Object model, int width, int height, LoadOptions options) {
        Options3 loadOptions = options instanceof Options3 ? (Options3) options : new Options3(options.options);
        ModelLoaderDelegate.LoadData<Data> data = buildLoadData((Model) model, width, height, loadOptions);
        if (data == null || data instanceof ModelLoaderDelegate.LoadResult) {
            return (ModelLoaderDelegate.LoadResult<Data>) data;
        }
        return new ModelLoaderDelegate.LoadResult<>(data.sourceKey, data.alternateKeys, data.fetcher);
    }

    /** Glide's load data: the cache keys of a model and the fetcher of its data. */
    class LoadData<Data> extends ModelLoader.LoadData<Data> {
        public LoadData(Key sourceKey, DataFetcher<Data> fetcher) {
            super(sourceKey, fetcher);
        }

        public LoadData(Key sourceKey, List<Key> alternateKeys, DataFetcher<Data> fetcher) {
            super(sourceKey, alternateKeys, fetcher);
        }
    }

    /** The same load data under the name UriModelLoader builds it by. */
    class LoadResult<Data> extends ModelLoaderDelegate.LoadData<Data> {
        public LoadResult(Key sourceKey, DataFetcher<Data> fetcher) {
            super(sourceKey, fetcher);
        }

        public LoadResult(Key sourceKey, List<Key> alternateKeys, DataFetcher<Data> fetcher) {
            super(sourceKey, alternateKeys, fetcher);
        }
    }
}
