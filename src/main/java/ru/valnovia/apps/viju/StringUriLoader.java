package ru.valnovia.apps.viju;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

/**
 * A wrapper loader that translates and handles String based urls by using the backing
 * Uri loader. Strings starting with '/' become file Uris; any other String is passed to
 * {@link Uri#parse(String)}, and if the result Uri doesn't have a scheme,
 * {@link Uri#fromFile(File)} will be called with the original String model.
 *
 * @param <Data> The type of data that can be loaded for the given {@link Uri}.
 */
public class StringUriLoader<Data> implements ModelLoaderDelegate<String, Data> {
    public final ModelLoaderDelegate<Uri, Data> uriLoader;

    public StringUriLoader(ModelLoaderDelegate<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public ModelLoaderDelegate.LoadData<Data> buildLoadData(String model, int width, int height,
                                        Options3 options) {
        // A null or empty model gets no Uri, so null is returned instead of load data.
        Uri imgUri = null;
        if (!TextUtils.isEmpty(model)) {
            // Absolute paths skip parsing, so characters such as '?' or '#' stay part of the file
            // name.
            boolean isAbsolutePath = model.charAt(0) == '/';
            imgUri = isAbsolutePath ? Uri.fromFile(new File(model)) : Uri.parse(model);
            // A string without a scheme, such as "images/a.png", is retried as a file path.
            if (imgUri.getScheme() == null) {
                imgUri = Uri.fromFile(new File(model));
            }
        }
        // handles accepts every string, so a Uri the backing loader refuses shows up only here, as
        // null.
        return imgUri != null && uriLoader.handles(imgUri)
                ? uriLoader.buildLoadData(imgUri, width, height, options) : null;
    }

    @Override
    public boolean handles(String model) {
        return true;
    }

    /**
     * Factory for loading {@link InputStream}s from Strings.
     */
    public static class StreamFactory implements ModelLoaderFactory<String, InputStream> {

        @Override
        public ModelLoaderDelegate<String, InputStream> build(ModelLoaderRegistry multiFactory) {
            // Each factory wraps the registry's Uri loader for the same data type.
            return new StringUriLoader<>(multiFactory.build(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * Factory for loading {@link android.os.ParcelFileDescriptor}s from Strings.
     */
    public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<String, ParcelFileDescriptor> {

        @Override
        public ModelLoaderDelegate<String, ParcelFileDescriptor> build(ModelLoaderRegistry multiFactory) {
            return new StringUriLoader<>(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * Factory for loading {@link AssetFileDescriptor}s from Strings.
     */
    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<String, AssetFileDescriptor> {

        @Override
        public ModelLoaderDelegate<String, AssetFileDescriptor> build(ModelLoaderRegistry multiFactory) {
            return new StringUriLoader<>(multiFactory.build(Uri.class, AssetFileDescriptor.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
