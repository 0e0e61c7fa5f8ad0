/*
 * Wraps another parser: its a method runs on the uri and stream, and the result is narrowed with
 * filterTracks to the stored stream keys, while a null or empty key list returns the parsed result
 * unchanged.
 */
package ru.valnovia.apps.viju;

import android.net.Uri;

import java.io.InputStream;
import java.util.List;

public final class KeyFilteringParser<T extends c31<T>> implements av2.a {
    public final av2.a<? extends T> parser;
    public final List<TrackIndex> streamKeys;

    public KeyFilteringParser(av2.a<? extends T> parser, List<TrackIndex> list) {
        this.parser = parser;
        this.streamKeys = list;
    }

    @Override
    public Object a(Uri uri, InputStream inputStream) {
        c31 parse = this.parser.a(uri, inputStream);
        List<TrackIndex> list = this.streamKeys;
        return (list == null || list.isEmpty()) ? parse : (c31) parse.filterTracks(this.streamKeys);
    }
}
