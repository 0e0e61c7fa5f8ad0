/*
 * Loads media-store images by URI: the factory builds a new loader per build call, handles accepts
 * media-store URIs without a video path segment, and buildLoadResult yields a thumbnail fetch
 * keyed by the URI only when the requested size counts as thumbnail size, otherwise null.
 */
package ru.valnovia.apps.viju;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class UriModelLoader implements ModelLoaderDelegate {
    public final Context context;

    public static class UriModelLoaderFactory implements LoaderFactory<Uri, InputStream> {
        public final Context context;

        public UriModelLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoaderDelegate<Uri, InputStream> build(LoaderFactoryRegistry registry) {
            return new UriModelLoader(context);
        }

        @Override
        public void teardown() {
        }
    }

    public UriModelLoader(Context context) {
        // The application context is kept, so the loader does not hold on to the passed context
        // itself.
        this.context = context.getApplicationContext();
    }

    @Override
    public ModelLoaderDelegate.LoadResult buildLoadResult(Object model, int i, int i2, LoadOptions options) {
        Uri uri = (Uri) model;
        if (!MediaStoreChecks.isThumbnailSize(i, i2)) {
            return null;
        }
        return new ModelLoaderDelegate.LoadResult<>(new ModelKey(uri), ThumbnailFetcher.forImages(context, uri, new ThumbnailFetcher.ImageQuery(context.getContentResolver())));
    }

    @Override
    public boolean handles(Object model) {
        Uri uri = (Uri) model;
        return MediaStoreChecks.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
    }
}
