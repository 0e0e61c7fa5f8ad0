/*
 * Wraps a byte and compares and prints it as an unsigned value from 0 to 255. For example, byte -1
 * sorts above 127 and prints as 255.
 */
package ru.valnovia.apps.viju

class UnsignedByte(private val b: Byte) : Comparable<UnsignedByte> {

    override fun compareTo(other: UnsignedByte): Int {
        return (b.toInt() and 0xFF).compareTo(other.b.toInt() and 0xFF)
    }

    override fun equals(other: Any?): Boolean {
        return (other is UnsignedByte
                && b == other.b)
    }

    override fun hashCode(): Int {
        // Hashes the signed value, which still gives equal hashes for equal bytes, matching
        // equals.
        return b.toInt()
    }

    override fun toString(): String {
        return (b.toInt() and 0xFF).toString()
    }

    companion object
}
