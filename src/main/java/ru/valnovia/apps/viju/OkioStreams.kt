package ru.valnovia.apps.viju

/** okio's sink that compresses what is written to it with a Deflater into another sink. */
typealias DeflaterSink = okio.DeflaterSink

/** okio's source that decompresses what it reads from another source with an Inflater. */
typealias InflaterSource = okio.InflaterSource
