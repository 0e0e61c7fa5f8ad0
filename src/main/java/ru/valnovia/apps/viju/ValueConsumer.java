package ru.valnovia.apps.viju;

/** Takes a value handed on by a stream or a callback, such as an error or a result. */
public interface ValueConsumer {
    void accept(Object value);
}
