package ru.valnovia.apps.viju

import okio.ByteString
import okio.ByteString.Companion.decodeHex

/*
 * okio's ByteString under the short names ColorConstants uses.
 */

/** ByteString's companion, where its factories are. */
val ByteString.Companion.e: ByteString.Companion
    get() = this

/** The bytes that a string of hex digits, two a byte, spells (okio's decodeHex). */
fun ByteString.Companion.a(hex: String): ByteString = hex.decodeHex()
