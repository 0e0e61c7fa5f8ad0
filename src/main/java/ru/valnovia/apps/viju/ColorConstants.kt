/*
 * Holds one ByteString value, created once when the object first loads.
 */
package ru.valnovia.apps.viju

object ColorConstants {
    val DEFAULT_COLOR: okio.ByteString = okio.ByteString.e.a("000000ffff")
}
