/*
 * Contract for readers that turn a transport-stream payload into track samples. createTracks binds
 * the reader to an output and must come first. packetStarted, consume and packetFinished follow
 * for each packet, and seek discards partial state.
 */
package ru.valnovia.apps.viju;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

public interface ElementaryStreamReader {

    void consume(ParsableByteArray data) throws ParserException;

    void seek();

    void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator);

    void packetStarted(long pesTimeUs, int flags);

    void packetFinished();

}
