package ru.valnovia.apps.viju

import java.io.Closeable

/**
 * Adds no members: a CoroutineDispatcher that can also be closed through Closeable.
 */
public abstract class CloseableCoroutineDispatcher : CoroutineDispatcher(), Closeable
