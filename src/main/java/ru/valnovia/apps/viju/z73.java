package ru.valnovia.apps.viju;

/**
 * A queue that is also a disposable resource, as a fused stream stage offers it (RxJava's
 * QueueDisposable): {@link #d()} tells whether it is disposed, {@link #g(int)} agrees a fusion mode.
 */
public interface z73<T> {
    boolean offer(T value);

    T poll();

    boolean isEmpty();

    void clear();

    void dispose();

    boolean d();

    int g(int mode);
}
