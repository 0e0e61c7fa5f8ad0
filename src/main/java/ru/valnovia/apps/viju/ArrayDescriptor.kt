/*
 * Describes arrays through the list-like descriptor, reporting the serial name kotlin.Array.
 */
package ru.valnovia.apps.viju

/**
 * [SerialDescriptor] for arrays.
 */
internal class ArrayDescriptor(elementDesc: SerialDescriptor) : ListLikeDescriptor(elementDesc) {
    override val serialName: String get() = "kotlin.Array"
}
