/*
 * Declares the operations a media extractor exposes over ExoPlayer's ExtractorInput,
 * PositionHolder and ExtractorOutput types: sniffing input, initialising with an output, reading,
 * seeking and releasing.
 */
package ru.valnovia.apps.viju;

import java.io.EOFException;
import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.ParserException;

public interface Extractor {
    void seek(long position, long timeUs);

    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;

    boolean sniff(ExtractorInput input) throws EOFException, ParserException;

    void init(ExtractorOutput output);

    void release();
}
