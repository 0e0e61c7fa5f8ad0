/*
 * Provider whose get returns a new wrapper around a fresh single-thread executor on every call,
 * while the holder keeps one shared factory instance.
 */
package ru.valnovia.apps.viju;

import java.util.concurrent.Executors;

public final class ExecutorFactory implements Provider {

    public static final class SingletonHolder {
        public static final ExecutorFactory INSTANCE = new ExecutorFactory();
    }

    @Override
    public Object get() {
        return new ExecutorWrapper(Executors.newSingleThreadExecutor());
    }
}
