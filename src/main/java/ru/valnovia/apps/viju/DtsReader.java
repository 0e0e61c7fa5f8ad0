/*
 * Splits a DTS audio elementary stream into frames for a track output. A three-state machine scans
 * for one of four sync words, collects the 18-byte header and then copies the rest of the frame.
 * The first header also yields the track format (channels, sample rate, bitrate), which is
 * published once through output.format. Every header yields the frame size and duration.
 * createTracks must run before consume, because consume requires the output. packetStarted
 * supplies timestamps and seek sends the machine back to scanning. All parsing progress lives in
 * fields, so a frame may span any number of consume calls.
 */
package ru.valnovia.apps.viju;

import java.util.Arrays;

public final class DtsReader implements ElementaryStreamReader {

    /**
     * consume moves from FINDING_SYNC to READING_HEADER to READING_SAMPLE, then back to
     * FINDING_SYNC after each frame; any other value makes consume throw.
     */
    private static final int STATE_FINDING_SYNC = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_SAMPLE = 2;

    /**
     * Header bytes buffered before the frame size can be read, counting the four sync bytes.
     */
    private static final int HEADER_SIZE = 18;
    /**
     * Marks the time as unknown; while timeUs holds it, frames are written without sample
     * metadata.
     */
    private static final long TIME_UNSET = -9223372036854775807L;
    private static final int BUFFER_FLAG_KEY_FRAME = 1;
    private static final int TRACK_TYPE_AUDIO = 1;

    // DTS sync words: 16-bit big endian, 16-bit little endian, 14-bit big endian, 14-bit little endian.
    private static final int SYNC_VALUE_BE = 0x7FFE8001;
    private static final int SYNC_VALUE_LE = 0xFE7F0180;
    private static final int SYNC_VALUE_14B_BE = 0x1FFFE800;
    private static final int SYNC_VALUE_14B_LE = 0xFF1F00E8;

    /**
     * Holds the current frame header: the sync word in indices 0 to 3, the rest copied from index
     * 4. It is emitted as the first 18 bytes of the frame's sample data.
     */
    public final ParsableByteArray headerBuffer;
    public final String language;

    public String formatId;
    public TrackOutput output;
    public int state;
    /**
     * Counts bytes of the current frame, header included, so it runs from 4 to HEADER_SIZE during
     * the header and on to frameSize during the sample.
     */
    public int bytesRead;
    /**
     * Built from the first parsed header and kept afterwards, even by seek; later headers only
     * update frameSize and frameDurationUs.
     */
    public Format format;
    // Used to find the header.
    public int syncBytes;
    // Used when reading the samples.
    public int frameSize;
    /**
     * Time of the next frame in microseconds, advanced by frameDurationUs after each committed
     * frame.
     */
    public long timeUs;
    public long frameDurationUs;

    public DtsReader(String language) {
        headerBuffer = new ParsableByteArray(new byte[HEADER_SIZE]);
        state = STATE_FINDING_SYNC;
        timeUs = TIME_UNSET;
        this.language = language;
    }

    /**
     * Each pass of the outer loop runs one state's step on what is left of data. A step that runs
     * out of bytes keeps its progress in fields, and the next call resumes from there.
     */
    @Override
    public void consume(ParsableByteArray data) {
        Assertions.checkStateNotNull(output);
        while (data.bytesLeft() > 0) {
            switch (state) {
                case STATE_FINDING_SYNC: {
                    boolean syncFound = false;
                    while (data.bytesLeft() > 0) {
                        // syncBytes is a rolling window over the last four bytes, and the shift
                        // drops the oldest byte. Because the field persists between calls, a sync
                        // word split across two buffers is still found.
                        syncBytes = (syncBytes << 8) | data.readUnsignedByte();
                        if (syncBytes == SYNC_VALUE_BE || syncBytes == SYNC_VALUE_LE
                                || syncBytes == SYNC_VALUE_14B_BE || syncBytes == SYNC_VALUE_14B_LE) {
                            byte[] headerData = headerBuffer.data;
                            headerData[0] = (byte) ((syncBytes >> 24) & 0xFF);
                            headerData[1] = (byte) ((syncBytes >> 16) & 0xFF);
                            headerData[2] = (byte) ((syncBytes >> 8) & 0xFF);
                            headerData[3] = (byte) (syncBytes & 0xFF);
                            // The four sync bytes count as the first four header bytes, and the
                            // window is cleared so the next search starts empty.
                            bytesRead = 4;
                            syncBytes = 0;
                            syncFound = true;
                            break;
                        }
                    }
                    if (syncFound) {
                        state = STATE_READING_HEADER;
                    }
                    break;
                }
                case STATE_READING_HEADER: {
                    byte[] headerDataArray = headerBuffer.data;
                    // Takes only what the header still needs. For example, with bytesRead 4 and
                    // 100 bytes available, 14 are copied and the other 86 stay in data for the
                    // sample state.
                    int bytesToRead = Math.min(data.bytesLeft(), HEADER_SIZE - bytesRead);
                    System.arraycopy(data.data, data.position, headerDataArray, bytesRead, bytesToRead);
                    data.position += bytesToRead;
                    bytesRead += bytesToRead;
                    if (bytesRead == HEADER_SIZE) {
                        byte[] headerData = headerBuffer.data;
                        if (format == null) {
                            String formatId = this.formatId;
                            String language = this.language;
                            ParsableBitArray bitArray;
                            // A first byte of 0x7F is the 16-bit big-endian layout, which is
                            // parsed in place. The other layouts work on a copy, so headerBuffer
                            // keeps the raw bytes for the frame-size code below and for the
                            // output.
                            if (headerData[0] == 0x7F) {
                                bitArray = new ParsableBitArray(headerData, 1, null);
                            } else {
                                byte[] adjustedData = Arrays.copyOf(headerData, headerData.length);
                                // Little endian streams: swap the bytes of each 16-bit word.
                                if (adjustedData[0] == (byte) 0xFE || adjustedData[0] == (byte) 0xFF) {
                                    // After the swap, a 16-bit little-endian header starts with
                                    // 0x7F and a 14-bit little-endian one with 0x1F, so each
                                    // continues as its big-endian form.
                                    for (int i = 0; i < adjustedData.length - 1; i += 2) {
                                        byte temp = adjustedData[i];
                                        adjustedData[i] = adjustedData[i + 1];
                                        adjustedData[i + 1] = temp;
                                    }
                                }
                                bitArray = new ParsableBitArray(adjustedData, 1, null);
                                if (adjustedData[0] == 0x1F) {
                                    // 14-bit words: pack the 14 data bits of each 16-bit word together.
                                    ParsableBitArray scratchBits = new ParsableBitArray(adjustedData, 1, null);
                                    // Reader and writer share adjustedData. Each word reads 16
                                    // bits and writes 14, so after word k the writer has reached
                                    // bit 14(k+1) while the next read starts at bit 16(k+1). No
                                    // unread bit is ever overwritten.
                                    while (scratchBits.bitsLeft() >= 16) {
                                        scratchBits.skipBits(2);
                                        int value = scratchBits.readBits(14) & 0x3FFF;
                                        // The first chunk fills the rest of the current output
                                        // byte. For example, at bitOffset 6 it writes the top 2 of
                                        // the 14 bits, then one whole byte, then the last 4 bits
                                        // into the following byte.
                                        int bitsToWrite = Math.min(8 - bitArray.bitOffset, 14);
                                        int bitOffset = bitArray.bitOffset;
                                        int shift = 8 - bitOffset - bitsToWrite;
                                        byte[] bitData = bitArray.data;
                                        int byteOffset = bitArray.byteOffset;
                                        // The mask keeps the bits before bitOffset and those below
                                        // shift, clearing the gap that the value's top bitsToWrite
                                        // bits are ORed into next.
                                        bitData[byteOffset] = (byte) (((0xFF00 >> bitOffset) | ((1 << shift) - 1)) & bitData[byteOffset]);
                                        int remainingBits = 14 - bitsToWrite;
                                        bitData[byteOffset] = (byte) (((value >>> remainingBits) << shift) | bitData[byteOffset]);
                                        int index = byteOffset + 1;
                                        while (remainingBits > 8) {
                                            remainingBits -= 8;
                                            bitArray.data[index] = (byte) (value >>> remainingBits);
                                            index++;
                                        }
                                        int lastShift = 8 - remainingBits;
                                        byte[] lastData = bitArray.data;
                                        // The final partial byte keeps only its low lastShift bits
                                        // before the value's low remainingBits bits are placed
                                        // above them.
                                        lastData[index] &= (1 << lastShift) - 1;
                                        lastData[index] = (byte) (((value & ((1 << remainingBits) - 1)) << lastShift) | lastData[index]);
                                        bitArray.skipBits(14);
                                        // The offset check depends on the kind of bit array.
                                        boolean validOffset;
                                        switch (bitArray.kind) {
                                            case 1:
                                                validOffset = bitArray.byteOffset >= 0
                                                        && (bitArray.byteOffset < bitArray.byteLimit
                                                        || (bitArray.byteOffset == bitArray.byteLimit && bitArray.bitOffset == 0));
                                                break;
                                            default:
                                                validOffset = bitArray.bitOffset >= 0
                                                        && (bitArray.bitOffset < bitArray.byteOffset
                                                        || (bitArray.bitOffset == bitArray.byteOffset && bitArray.byteLimit == 0));
                                                break;
                                        }
                                        Assertions.checkState(validOffset);
                                    }
                                }
                                bitArray.reset(adjustedData);
                            }
                            // Skips the 32-bit sync word and the next 28 bits, leaving the reader
                            // on the 6-bit amode field.
                            bitArray.skipBits(60);
                            int amode = bitArray.readBits(6);
                            int channelCount = DtsUtil.CHANNELS_BY_AMODE[amode];
                            int sfreq = bitArray.readBits(4);
                            int sampleRate = DtsUtil.SAMPLE_RATE_BY_SFREQ[sfreq];
                            int rate = bitArray.readBits(5);
                            int[] twiceBitrates = DtsUtil.TWICE_BITRATE_KBPS_BY_RATE;
                            // The table holds twice the kbps, so an entry of 768 gives 768 * 1000
                            // / 2 = 384000 bits per second; a rate past the table end gives -1.
                            int bitrate = rate >= twiceBitrates.length ? -1 : twiceBitrates[rate] * 1000 / 2;
                            bitArray.skipBits(10);
                            // A nonzero two-bit field adds one channel to the count from the amode
                            // table.
                            channelCount += bitArray.readBits(2) > 0 ? 1 : 0;
                            Format.Builder formatBuilder = new Format.Builder();
                            formatBuilder.id = formatId;
                            formatBuilder.sampleMimeType = "audio/vnd.dts";
                            formatBuilder.averageBitrate = bitrate;
                            formatBuilder.channelCount = channelCount;
                            formatBuilder.sampleRate = sampleRate;
                            formatBuilder.drmInitData = null;
                            formatBuilder.language = language;
                            format = formatBuilder.build();
                            output.format(format);
                        }

                        // The size field stores the frame size minus one. It is read from raw
                        // headerData, so its byte positions differ per layout: the little-endian
                        // forms use the swapped neighbours of the big-endian positions.
                        int sampleSize;
                        boolean isFrameSize14Bit;
                        byte firstHeaderByte = headerData[0];
                        if (firstHeaderByte == (byte) 0xFE) {
                            sampleSize = (((headerData[4] & 3) << 12) | ((headerData[7] & 0xFF) << 4)
                                    | ((headerData[6] & 0xF0) >> 4)) + 1;
                            isFrameSize14Bit = false;
                        } else if (firstHeaderByte == (byte) 0xFF) {
                            sampleSize = (((headerData[7] & 3) << 12) | ((headerData[6] & 0xFF) << 4)
                                    | ((headerData[9] & 0x3C) >> 2)) + 1;
                            isFrameSize14Bit = true;
                        } else if (firstHeaderByte == 0x1F) {
                            sampleSize = (((headerData[6] & 3) << 12) | ((headerData[7] & 0xFF) << 4)
                                    | ((headerData[8] & 0x3C) >> 2)) + 1;
                            isFrameSize14Bit = true;
                        } else {
                            sampleSize = (((headerData[5] & 3) << 12) | ((headerData[6] & 0xFF) << 4)
                                    | ((headerData[7] & 0xF0) >> 4)) + 1;
                            isFrameSize14Bit = false;
                        }
                        if (isFrameSize14Bit) {
                            // A 14-bit stream carries 14 data bits in every 16 stream bits, so the
                            // size is scaled up, e.g. 1792 becomes 1792 * 16 / 14 = 2048.
                            sampleSize = sampleSize * 16 / 14;
                        }
                        // frameSize covers the whole frame, including the 18 header bytes, which
                        // is why the sample state continues from bytesRead instead of from zero.
                        frameSize = sampleSize;

                        // Number of 32-sample blocks in the frame.
                        int blocksHigh;
                        int blocksLow;
                        if (firstHeaderByte == (byte) 0xFE) {
                            blocksHigh = (headerData[5] & 1) << 6;
                            blocksLow = headerData[4] & 0xFC;
                        } else if (firstHeaderByte == (byte) 0xFF) {
                            blocksHigh = (headerData[4] & 7) << 4;
                            blocksLow = headerData[7] & 0x3C;
                        } else if (firstHeaderByte == 0x1F) {
                            blocksHigh = (headerData[5] & 7) << 4;
                            blocksLow = headerData[6] & 0x3C;
                        } else {
                            blocksHigh = (headerData[4] & 1) << 6;
                            blocksLow = headerData[5] & 0xFC;
                        }
                        // Duration is blocks * 32 samples / sampleRate. Example: blocksHigh 0 and
                        // blocksLow 0x3C give 15 + 1 = 16 blocks, or 512 samples. At 48000 Hz that
                        // is 512 * 1000000 / 48000 = 10666 µs once the int cast drops the
                        // fraction.
                        frameDurationUs = (int) ((((blocksLow >> 2) | blocksHigh) + 1) * 32 * 1000000L / format.sampleRate);
                        // The buffered header goes out first, so the sample data holds the frame
                        // from its sync word onward.
                        headerBuffer.setPosition(0);
                        output.sampleData(headerBuffer, HEADER_SIZE);
                        state = STATE_READING_SAMPLE;
                    }
                    break;
                }
                case STATE_READING_SAMPLE: {
                    // Takes at most the bytes still missing from the frame, leaving any following
                    // frame's bytes in data for the next sync search.
                    int bytesLeft = Math.min(data.bytesLeft(), frameSize - bytesRead);
                    output.sampleData(data, bytesLeft);
                    bytesRead += bytesLeft;
                    if (bytesRead == frameSize) {
                        // Without a known time, the frame's bytes are still written, but no sample
                        // is committed and timeUs does not advance.
                        if (timeUs != TIME_UNSET) {
                            output.sampleMetadata(timeUs, BUFFER_FLAG_KEY_FRAME, frameSize, 0, null);
                            timeUs += frameDurationUs;
                        }
                        // bytesRead is not cleared here; it is set to 4 again when the next sync
                        // word is found.
                        state = STATE_FINDING_SYNC;
                    }
                    break;
                }
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public void seek() {
        // Drops any partial frame and the sync window; the timestamp stays unknown until
        // packetStarted supplies one.
        state = STATE_FINDING_SYNC;
        bytesRead = 0;
        syncBytes = 0;
        timeUs = TIME_UNSET;
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        // The generator is advanced first, and the format id and audio track output both come from
        // its new state.
        idGenerator.generateNewId();
        formatId = idGenerator.getFormatId();
        output = extractorOutput.track(idGenerator.getTrackId(), TRACK_TYPE_AUDIO);
    }

    @Override
    public void packetStarted(long pesTimeUs, int flags) {
        // An unset PES time leaves timeUs alone, so frames keep the time carried forward from
        // earlier frames.
        if (pesTimeUs != TIME_UNSET) {
            timeUs = pesTimeUs;
        }
    }

    @Override
    public void packetFinished() {
        // Do nothing.
    }
}
