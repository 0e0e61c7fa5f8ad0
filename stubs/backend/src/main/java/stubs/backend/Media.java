/*
 * Backend stand-in (stubs/backend): the media the server serves itself, all made in code here.
 * HLS playlists whose segments are short silent MP3 files (MPEG-1 Layer III frames whose side
 * information is all zero decode as silence), WebVTT subtitles, and plain one-colour PNG posters.
 */
package stubs.backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

final class Media {

    /** Seconds of one HLS segment. */
    static final int SEGMENT_SECONDS = 4;
    /** Segments in a VOD playlist: the stand-in's media is short whatever the title's length. */
    static final int VOD_SEGMENTS = 3;
    /** Segments kept in a live playlist window. */
    static final int LIVE_WINDOW = 3;

    // 128 kbit/s, 44.1 kHz, joint stereo, no CRC, no padding: 417 bytes, 1152 samples per frame.
    private static final byte[] FRAME_HEADER = {(byte) 0xFF, (byte) 0xFB, (byte) 0x90, (byte) 0x64};
    private static final int FRAME_BYTES = 144 * 128000 / 44100;
    private static final double FRAME_SECONDS = 1152.0 / 44100.0;

    private static byte[] segment;

    private Media() {
    }

    /** One segment of silence, SEGMENT_SECONDS long. */
    static synchronized byte[] silentSegment() {
        if (segment == null) {
            int frames = (int) Math.ceil(SEGMENT_SECONDS / FRAME_SECONDS);
            byte[] out = new byte[frames * FRAME_BYTES];
            for (int i = 0; i < frames; i++) {
                System.arraycopy(FRAME_HEADER, 0, out, i * FRAME_BYTES, FRAME_HEADER.length);
            }
            segment = out;
        }
        return segment;
    }

    /** A finished (VOD) playlist of VOD_SEGMENTS segments, relative to the playlist's URL. */
    static String vodPlaylist() {
        StringBuilder b = new StringBuilder();
        b.append("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:").append(SEGMENT_SECONDS)
                .append("\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (int i = 0; i < VOD_SEGMENTS; i++) {
            b.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\nseg").append(i).append(".mp3\n");
        }
        b.append("#EXT-X-ENDLIST\n");
        return b.toString();
    }

    /** A live playlist: a sliding window whose sequence follows the clock. */
    static String livePlaylist(long epochSeconds) {
        long sequence = epochSeconds / SEGMENT_SECONDS;
        StringBuilder b = new StringBuilder();
        b.append("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:").append(SEGMENT_SECONDS)
                .append("\n#EXT-X-MEDIA-SEQUENCE:").append(sequence - LIVE_WINDOW + 1).append('\n');
        for (long s = sequence - LIVE_WINDOW + 1; s <= sequence; s++) {
            b.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\nseg").append(s).append(".mp3\n");
        }
        return b.toString();
    }

    /** Subtitles naming the title for the length of the stand-in media. */
    static String subtitles(String text) {
        int seconds = SEGMENT_SECONDS * VOD_SEGMENTS;
        return "WEBVTT\n\n00:00:00.000 --> 00:00:" + String.format("%02d", seconds) + ".000\n" + text + "\n";
    }

    /** A one-colour PNG whose colour follows from the name, so each poster is told apart. */
    static byte[] poster(String name) throws IOException {
        int hash = name.hashCode();
        Color color = Color.getHSBColor((hash & 0xFFFF) / 65535f, 0.45f, 0.75f);
        BufferedImage image = new BufferedImage(90, 135, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
