package ru.valnovia.apps.viju;

import android.net.Uri;

import java.io.InputStream;

/** A loadable read from a stream (ExoPlayer's ParsingLoadable); {@link a} turns its bytes into a T. */
public final class av2 {
    private av2() {
    }

    /** Parses what a Uri's stream holds (ParsingLoadable.Parser). */
    public interface a<T> {
        T a(Uri uri, InputStream inputStream);
    }
}
