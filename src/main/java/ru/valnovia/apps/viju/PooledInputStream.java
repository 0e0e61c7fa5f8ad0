/*
 * InputStream wrapper that forwards every call to the stream it currently holds. It records the
 * last IOException thrown by read or skip, so the failure can be inspected after the stream has
 * been read through other code. release clears both fields and offers the instance back to a
 * shared static queue; taking an instance out and setting stream happen outside this class.
 */
package ru.valnovia.apps.viju;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

public final class PooledInputStream extends InputStream {
    /**
     * release synchronizes on the queue itself because ArrayDeque is not thread-safe, and any
     * other access needs the same lock.
     */
    public static final Queue<PooledInputStream> pool;
    public InputStream stream;
    /**
     * Set only by read and skip when the delegate throws. Exceptions from available, mark, reset
     * and close are not recorded.
     */
    public IOException exception;

    static {
        char[] chars = Utils.charTable;
        pool = new ArrayDeque<>(0);
    }

    @Override
    public int available() throws IOException {
        return this.stream.available();
    }

    @Override
    public void close() throws IOException {
        this.stream.close();
    }

    @Override
    public void mark(int readLimit) {
        this.stream.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return this.stream.markSupported();
    }

    @Override
    public int read() throws IOException {
        try {
            return this.stream.read();
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    /**
     * Clearing both fields before pooling stops a reused instance from reporting an old failure.
     * After release, every method would dereference a null stream until stream is set again.
     */
    public void release() {
        this.exception = null;
        this.stream = null;
        Queue<PooledInputStream> pooledStreams = pool;
        synchronized (pooledStreams) {
            pooledStreams.offer(this);
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        this.stream.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        try {
            return this.stream.skip(byteCount);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        try {
            return this.stream.read(buffer);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return this.stream.read(buffer, offset, length);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }
}
