package ru.valnovia.apps.viju

/*
 * Renamed stand-ins used by the bundled copies of library code, pointed at the library types
 * they stand for.
 */

/** okio's buffered sink (writeAll, writeUtf8, emit ...). */
typealias WriteChannel = okio.BufferedSink

/** okio's source (read, timeout, close). */
typealias ByteSource = okio.Source

/** okio's sink: the target of DeflaterSink and of a request body written by an exchange codec. */
typealias ByteString = okio.Sink

/** okio's sink, as taken by the buffered sink. */
typealias az3 = okio.Sink

typealias HttpClient = okhttp3.OkHttpClient

typealias og3 = okhttp3.RequestBody

typealias hr3<T> = Sequence<T>

typealias r51<T> = kotlinx.coroutines.flow.Flow<T>

typealias ju1 = kotlinx.coroutines.Job

typealias o90 = kotlin.coroutines.CoroutineContext

typealias wn = kotlinx.coroutines.channels.BufferOverflow

typealias ResumableContinuation2<T> = kotlinx.coroutines.CancellableContinuation<T>

typealias Deserializer<T> = kotlinx.serialization.DeserializationStrategy<T>
