package ru.valnovia.apps.viju;

import com.google.android.exoplayer2.metadata.Metadata;

/** ExoPlayer's Metadata under the name the metadata entries use. */
public final class MetadataContainer {
    private MetadataContainer() {
    }

    /** One entry of a Metadata; ExoPlayer's Metadata.Entry. */
    public interface Entry extends Metadata.Entry {
    }
}
