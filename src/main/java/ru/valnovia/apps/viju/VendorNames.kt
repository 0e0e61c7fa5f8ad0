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

typealias hr3<T> = Sequence<T>

typealias r51<T> = kotlinx.coroutines.flow.Flow<T>

typealias ResumableContinuation2<T> = kotlinx.coroutines.CancellableContinuation<T>

typealias Deserializer<T> = kotlinx.serialization.DeserializationStrategy<T>

typealias qv3<T> = kotlinx.coroutines.flow.StateFlow<T>

/** okio's byte string, as searched for by indexOfBytes. */
typealias BytePattern = okio.ByteString

/** okio's sink, as implemented by DeflaterSink. */
typealias KotlinEngine = okio.Sink

/** okio's source, as forwarded by DelegatingSource. */
typealias MultiHub = okio.Source

/** okio's buffered source (buffer, exhausted, skip, timeout ...), as read by the okhttp and zip code. */
typealias BufferedSource = okio.BufferedSource

/** The coroutines library's receive channel (receiveCatching, cancel, iterator). */
typealias ReceiveChannelLike<E> = kotlinx.coroutines.channels.ReceiveChannel<E>

/** The flows' collector (emit); the first commit's Collector.kt is a copy of it, out of the build. */
typealias Collector<T> = kotlinx.coroutines.flow.FlowCollector<T>

/** A cold flow (collect); the first commit's SuspendingSource.kt is a copy of it, out of the build. */
typealias SuspendingSource<T> = kotlinx.coroutines.flow.Flow<T>
