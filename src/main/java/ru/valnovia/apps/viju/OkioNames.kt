package ru.valnovia.apps.viju

/*
 * Obfuscated names of okio's classes.
 */

/** okio's source of bytes. */
typealias a14 = okio.Source

/** okio's in-memory buffer. */
typealias sn = okio.Buffer

/** okio's immutable byte string. */
typealias LogFields = okio.ByteString
