package ru.valnovia.apps.viju;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Objects;

/** A keyed option; equality and hash code depend on the key only. */
public final class CacheOption<T> {

  public interface KeyUpdater<T> {
    void update(byte[] keyBytes, T value, MessageDigest messageDigest);
  }

  public static final KeyUpdater<Object> NO_OP_ENCODER = new KeyUpdater<Object>() {
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        // Do nothing.
    }
  };

  public final String key;
  public final KeyUpdater<T> encoder;
  public final T value;

  /**
   * The constructor does not set it, so it starts as null.
   */
  public volatile byte[] keyBytes;

  /**
   * Returns a new option with the given key and value whose updater does nothing.
   *
   * @param key The key must be non-null and non-empty.
   */
  @SuppressWarnings("unchecked")
  public static <T> CacheOption<T> of(String key, T value) {
      // The double cast is needed because NO_OP_ENCODER is typed for Object, not T.
      return new CacheOption<>(key, value, (KeyUpdater<T>) (KeyUpdater<?>) NO_OP_ENCODER);
  }

  public CacheOption(String key, T value, KeyUpdater<T> encoder) {
      // TextUtils.isEmpty covers both a null and an empty key.
      if (TextUtils.isEmpty(key)) {
          throw new IllegalArgumentException("Must not be null or empty");
      }
      this.key = key;
      Objects.requireNonNull(encoder, "Argument must not be null");
      this.encoder = encoder;
      this.value = value;
  }

  @Override
  public boolean equals(Object that) {
      // Value and encoder are ignored, so two options with one key are equal even when their
      // values differ.
      if (that instanceof CacheOption) {
          CacheOption<?> thatOption = (CacheOption<?>) that;
          return key.equals(thatOption.key);
      }
      return false;
  }

  @Override
  public int hashCode() {
      return key.hashCode();
  }

  @Override
  public String toString() {
      return StringBuilderFactory2.create("Option{key='").append(key).append("'}").toString();
  }
}
