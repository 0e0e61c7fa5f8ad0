/*
 * Base for coroutine dispatchers that can also be closed.
 */
package ru.valnovia.apps.viju

import java.io.Closeable
import kotlinx.coroutines.CoroutineDispatcher

public abstract class CloseableCoroutineDispatcher : CoroutineDispatcher(), Closeable
