/*
 * Fetches the mini thumbnail of a MediaStore image for Glide. ImageQuery looks up the thumbnail's
 * file path by the image's id, and open() rejects an empty path or a missing or empty file before
 * opening it through the same content resolver. loadData passes the stream, or the failure, to
 * Glide's callback, and cleanup closes that stream once Glide is done with it.
 */
package ru.valnovia.apps.viju;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Fetches the thumbnail of a MediaStore image: the file of the mini thumbnail that its query finds
 * for the image (Glide's ThumbFetcher, which takes no query of the caller's).
 */
public final class ThumbnailFetcher implements DataFetcher<InputStream> {
    private final Uri uri;
    private final ImageQuery query;
    /**
     * Set by loadData and closed by cleanup; it stays null when open() fails, so cleanup then has
     * nothing to close.
     */
    private InputStream stream;

    private ThumbnailFetcher(Uri uri, ImageQuery query) {
        this.uri = uri;
        this.query = query;
    }

    public static ThumbnailFetcher forImages(Context context, Uri uri, ImageQuery query) {
        return new ThumbnailFetcher(uri, query);
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        try {
            stream = open();
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
            return;
        }
        callback.onDataReady(stream);
    }

    private InputStream open() throws FileNotFoundException {
        String path = null;
        // The cursor is closed before the file is opened; a null cursor or an empty result leaves
        // path null, which the next check turns into a failure.
        try (Cursor cursor = query.query(uri)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Column 0 is the single projected column, the thumbnail's DATA path.
                path = cursor.getString(0);
            }
        }
        if (TextUtils.isEmpty(path)) {
            throw new FileNotFoundException("No thumbnail for " + uri);
        }
        File file = new File(path);
        // A zero-length file counts as missing, so Glide never decodes an empty stream.
        if (!file.exists() || file.length() <= 0) {
            throw new FileNotFoundException("Thumbnail file missing or empty: " + path);
        }
        return query.resolver.openInputStream(Uri.fromFile(file));
    }

    @Override
    public void cleanup() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // Nothing more to release.
            }
        }
    }

    @Override
    public void cancel() {
        // The query and the file open can't be interrupted.
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    /** The path of an image's mini thumbnail, found by the image's id (the Uri's last segment). */
    public static final class ImageQuery {
        private static final String[] PATH_PROJECTION = {MediaStore.Images.Thumbnails.DATA};
        private static final String PATH_SELECTION =
                MediaStore.Images.Thumbnails.KIND + " = " + MediaStore.Images.Thumbnails.MINI_KIND
                        + " AND " + MediaStore.Images.Thumbnails.IMAGE_ID + " = ?";

        final ContentResolver resolver;

        public ImageQuery(ContentResolver resolver) {
            this.resolver = resolver;
        }

        public Cursor query(Uri uri) {
            String imageId = uri.getLastPathSegment();
            return resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, PATH_PROJECTION,
                    PATH_SELECTION, new String[] {imageId}, null);
        }
    }
}
