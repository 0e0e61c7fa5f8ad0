package ru.valnovia.apps.viju;

public final class StandardPlaybackClock implements MediaClock {

  public final Clock clock;

  public boolean running;
  public long lastPositionAnchorUs;
  public long lastPlaybackRealtimeMs;
  public PlaybackParameters playbackParameters;

  /** @param clock The wrapped {@link Clock}. */
  public StandardPlaybackClock(Clock clock) {
    this.clock = clock;
    playbackParameters = PlaybackParameters.DEFAULT;
  }

  /**
   * Sets the current time position.
   *
   * @param timeUs The position to set in microseconds.
   */
  public void setPositionUs(long timeUs) {
    lastPositionAnchorUs = timeUs;
    if (running) {
      // Realtime is re-anchored too, so time elapsed before this call is not added on top of the
      // new position.
      lastPlaybackRealtimeMs = clock.elapsedRealtime();
    }
  }

  /**
   * Starts the clock. Does nothing if it is already running.
   */
  public void start() {
    if (!running) {
      // Starting re-anchors realtime, so time spent stopped never counts toward the position.
      lastPlaybackRealtimeMs = clock.elapsedRealtime();
      running = true;
    }
  }

  /**
   * The anchor is folded in first so that time already elapsed is measured at the old speed and
   * only later time at the new one.
   */
  @Override
  public void setPlaybackParameters(PlaybackParameters playbackParameters) {
    if (running) {
      // Update the anchor before updating the playback parameters.
      setPositionUs(getPositionUs());
    }
    this.playbackParameters = playbackParameters;
  }

  @Override
  public PlaybackParameters getPlaybackParameters() {
    return playbackParameters;
  }

  @Override
  public long getPositionUs() {
    // While stopped, the anchor is returned unchanged.
    long result = lastPositionAnchorUs;
    if (running) {
      long timeSinceLastAnchorMs = clock.elapsedRealtime() - lastPlaybackRealtimeMs;
      // At normal speed only a unit conversion is needed; otherwise the elapsed milliseconds are
      // multiplied by the scale.
      if (playbackParameters.speed == 1f) {
        result += TimeUtil.msToUs(timeSinceLastAnchorMs);
      } else {
        result += playbackParameters.scale * timeSinceLastAnchorMs;
      }
    }

    return result;
  }

}
