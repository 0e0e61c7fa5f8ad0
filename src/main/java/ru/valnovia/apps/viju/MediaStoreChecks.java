package ru.valnovia.apps.viju;

import android.net.Uri;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

/**
 * Glide's MediaStore checks, under the name UriModelLoader asks them by.
 */
public final class MediaStoreChecks {
    private MediaStoreChecks() {
    }

    /** A content Uri of the MediaStore. */
    public static boolean isMediaStoreUri(Uri uri) {
        return MediaStoreUtil.isMediaStoreUri(uri);
    }

    /** A size that the MediaStore's mini thumbnails can serve (512x384 at most). */
    public static boolean isThumbnailSize(int width, int height) {
        return MediaStoreUtil.isThumbnailSize(width, height);
    }
}
