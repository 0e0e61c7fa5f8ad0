/*
 * Describes a HashSet for serialization by delegating every member to the library's set
 * descriptor, overriding only the name, equality, hash and text form.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.setSerialDescriptor

/** Descriptor of a kotlin.collections.HashSet of [elementDescriptor] elements. */
class HashSetDescriptor(val elementDescriptor: SerialDescriptor) : SerialDescriptor by setSerialDescriptor(elementDescriptor) {
    override val serialName: String get() = "kotlin.collections.HashSet"

    /**
     * Only the element descriptor decides equality, because the serial name is the same for all
     * instances.
     */
    override fun equals(other: Any?): Boolean =
        other is HashSetDescriptor && other.elementDescriptor == elementDescriptor

    /**
     * Stays consistent with equals, since serialName is constant.
     */
    override fun hashCode(): Int = elementDescriptor.hashCode() * 31 + serialName.hashCode()

    override fun toString(): String = "$serialName($elementDescriptor)"
}
