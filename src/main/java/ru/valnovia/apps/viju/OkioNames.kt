package ru.valnovia.apps.viju

/*
 * Obfuscated names of okio's classes.
 */

/** okio's immutable byte string. */
typealias LogFields = okio.ByteString
