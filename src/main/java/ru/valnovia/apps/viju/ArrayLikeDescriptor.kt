/*
 * Describes a list-shaped structure to kotlinx.serialization; subclasses supply serialName. Every
 * element index maps to one shared element descriptor, element names are decimal indices, and a
 * negative index makes the element lookups throw IllegalArgumentException. Two descriptors are
 * equal when both the serial name and the element descriptor match.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/**
 * The descriptor of a list-like structure: one element, named by its index, of the given descriptor.
 */
abstract class ArrayLikeDescriptor(val elementDescriptor: SerialDescriptor) : SerialDescriptor {
    override val kind: SerialKind get() = StructureKind.LIST
    /**
     * The count is 1 however long the list is, since any non-negative index resolves to the same
     * element descriptor.
     */
    override val elementsCount: Int get() = 1

    override fun getElementName(index: Int): String = index.toString()

    /**
     * For example, "3" gives 3, while "x" throws IllegalArgumentException.
     */
    override fun getElementIndex(name: String): Int =
        name.toIntOrNull() ?: throw IllegalArgumentException("$name is not a valid list index")

    override fun isElementOptional(index: Int): Boolean {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return false
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return emptyList()
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return elementDescriptor
    }

    override fun equals(other: Any?): Boolean =
        other is ArrayLikeDescriptor && elementDescriptor == other.elementDescriptor && serialName == other.serialName

    /**
     * Uses the same two fields as equals, so equal descriptors get equal hash codes.
     */
    override fun hashCode(): Int = elementDescriptor.hashCode() * 31 + serialName.hashCode()

    override fun toString(): String = "$serialName($elementDescriptor)"
}
