/*
 * Treats a wrapped Short as unsigned: masking with 0xFFFF turns -1 into 65535 for comparing and
 * printing.
 */
package ru.valnovia.apps.viju

public inline class UShort @PublishedApi internal constructor(private val value: Short) : Comparable<UShort> {

    override fun compareTo(other: UShort): Int = (value.toInt() and 0xFFFF).compareTo(other.value.toInt() and 0xFFFF)

    override fun toString(): String = (value.toInt() and 0xFFFF).toString()

    companion object
}
