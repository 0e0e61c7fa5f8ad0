package ru.valnovia.apps.viju;

public final class PlaybackException extends Exception {

  /**
   * Neither a message nor a cause is set, so getMessage returns null.
   */
  public PlaybackException() {
  }

  /**
   * @param message The detail message for this error.
   */
  public PlaybackException(String message) {
    super(message);
  }

  /**
   * @param cause The cause of this error.
   */
  public PlaybackException(Throwable cause) {
    super(cause);
  }

}
