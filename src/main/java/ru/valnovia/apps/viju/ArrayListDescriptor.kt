package ru.valnovia.apps.viju

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor

/** Descriptor of a kotlin.collections.ArrayList of [elementDescriptor] elements. */
class ArrayListDescriptor(val elementDescriptor: SerialDescriptor) : SerialDescriptor by listSerialDescriptor(elementDescriptor) {
    override val serialName: String get() = "kotlin.collections.ArrayList"

    override fun equals(other: Any?): Boolean =
        other is ArrayListDescriptor && other.elementDescriptor == elementDescriptor

    override fun hashCode(): Int = elementDescriptor.hashCode() * 31 + serialName.hashCode()

    override fun toString(): String = "$serialName($elementDescriptor)"
}
