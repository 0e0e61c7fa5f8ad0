package ru.valnovia.apps.viju;

/** An always empty queue that rejects offers. */
public enum EmptyQueueDisposable implements z73<Object> {
  /**
   * INSTANCE and NEVER differ only in what d() returns.
   */
  INSTANCE,

  NEVER;

  @Override
  public boolean offer(Object value) {
    // Offering always throws, so the queue never holds anything and poll() always returns null.
    throw new UnsupportedOperationException("Should not be called!");
  }

  // True only for INSTANCE.
  @Override
  public boolean d() {
    return this == INSTANCE;
  }

  @Override
  public void dispose() {
    // nothing
  }

  @Override
  public Object poll() {
    return null;
  }

  @Override
  public boolean isEmpty() {
    return true;
  }

  @Override
  public void clear() {
      // nothing
  }

  // Keeps only bit 2 of the requested mode.
  @Override
  public int g(int mode) {
    // For example, mode 3 gives 2 and mode 1 gives 0.
    return mode & 2;
  }
}
