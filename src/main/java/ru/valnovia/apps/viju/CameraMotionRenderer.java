/*
 * Feeds camera motion samples from a media stream to a CameraMotionListener, as a renderer that
 * the player drives through BaseRenderer callbacks. render() reads samples ahead of the playback
 * position and turns each 16-byte sample into three floats. It hands them on with the stream
 * offset removed. handleMessage sets the listener and onStreamChanged sets streamOffset. A seek
 * resets lastTimestamp so reading starts again, and both onDisabled and onPositionReset tell the
 * listener to reset.
 */
package ru.valnovia.apps.viju;

import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.video.spherical.CameraMotionListener;

import java.nio.ByteBuffer;

/** A renderer that reads camera motion samples and passes them to a listener. */
public final class CameraMotionRenderer extends BaseRenderer {

  /**
   * Reused input buffer; each pass of the render loop clears it before reading the next sample
   * into it.
   */
  public final DecoderInputBuffer buffer;
  public final ParsableByteArray scratchBuffer;

  public CameraMotionListener listener;
  /**
   * Timestamp of the newest sample read. It is set to Long.MIN_VALUE after a seek, so the
   * read-ahead loop in render() always runs again.
   */
  public long lastTimestamp;
  /**
   * Subtracted from each sample time before the listener sees it, so reported times are relative
   * to the current stream.
   */
  public long streamOffset;

  public CameraMotionRenderer() {
    super(6);
    buffer = new DecoderInputBuffer(1);
    scratchBuffer = new ParsableByteArray();
  }

  @Override
  public void onDisabled() {
    if (listener != null) {
      listener.onCameraMotionReset();
    }
  }

  @Override
  public void onPositionReset(long positionUs, boolean joining) {
    lastTimestamp = Long.MIN_VALUE;
    if (listener != null) {
      listener.onCameraMotionReset();
    }
  }

  @Override
  public void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs) {
    streamOffset = offsetUs;
  }

  @Override
  public int supportsFormat(Format format) {
    return "application/x-camera-motion".equals(format.sampleMimeType)
        ? RendererCapabilities.create(4)
        : RendererCapabilities.create(0);
  }

  @Override
  public boolean isEnded() {
    return hasReadStreamToEnd();
  }

  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public void render(long positionUs, long elapsedRealtimeUs) {
    // Reads until the stream ends or the newest sample is at least 100000 past positionUs. With
    // positionUs 2000000, reading stops once a sample at 2100000 or later has been read.
    while (!hasReadStreamToEnd() && lastTimestamp < positionUs + 100000) {
      buffer.clear();
      FormatHolder formatHolder = getFormatHolder();
      // -4 means a sample was read into the buffer.
      if (readSource(formatHolder, buffer, /* readFlags= */ 0) != -4
          || buffer.isEndOfStream()) {
        return;
      }

      lastTimestamp = buffer.timeUs;

      // Decode-only samples still advance lastTimestamp but are never passed to the listener.
      if (listener != null && !buffer.isDecodeOnly()) {
        buffer.flip();
        ByteBuffer data = buffer.data;
        int unusedValue = TimeUtil.SDK_INT;
        // Only a 16-byte sample is parsed: 4 skipped bytes plus three 4-byte floats. Samples of
        // any other size are dropped silently.
        float[] cameraMotion =
            data.remaining() == 16
                ? parseMetadata(scratchBuffer, data)
                : null;
        if (cameraMotion != null) {
          listener.onCameraMotion(lastTimestamp - streamOffset, cameraMotion);
        }
      }
    }
  }

  @Override
  public void handleMessage(int messageType, Object message) {
    // Message 8 sets the camera motion listener.
    if (messageType == 8) {
      listener = (CameraMotionListener) message;
    }
  }

  /**
   * Reads three consecutive ints after the 4-byte prefix and reinterprets each one's bits as a
   * float.
   */
  private static float[] parseMetadata(ParsableByteArray scratchBuffer, ByteBuffer data) {
    scratchBuffer.reset(data.array(), data.limit());
    // Skip the first four bytes.
    scratchBuffer.setPosition(data.arrayOffset() + 4);
    float[] angles = new float[3];
    for (int i = 0; i < 3; i++) {
      angles[i] = Float.intBitsToFloat(scratchBuffer.readInt());
    }
    return angles;
  }

  @Override
  public String getName() {
    return "CameraMotionRenderer";
  }
}
