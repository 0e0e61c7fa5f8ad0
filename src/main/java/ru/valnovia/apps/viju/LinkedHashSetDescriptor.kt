package ru.valnovia.apps.viju

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.setSerialDescriptor

/** Descriptor of a kotlin.collections.LinkedHashSet of [elementDescriptor] elements. */
class LinkedHashSetDescriptor(val elementDescriptor: SerialDescriptor) : SerialDescriptor by setSerialDescriptor(elementDescriptor) {
    override val serialName: String get() = "kotlin.collections.LinkedHashSet"

    override fun equals(other: Any?): Boolean =
        other is LinkedHashSetDescriptor && other.elementDescriptor == elementDescriptor

    override fun hashCode(): Int = elementDescriptor.hashCode() * 31 + serialName.hashCode()

    override fun toString(): String = "$serialName($elementDescriptor)"
}
