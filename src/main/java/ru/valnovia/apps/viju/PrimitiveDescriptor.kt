/*
 * Describes a primitive serial type by name and PrimitiveKind. It reports zero elements, and every
 * per-element query throws IllegalStateException through noElements, whatever index or name is
 * passed.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * [SerialDescriptor] for primitives.
 */
@OptIn(ExperimentalSerializationApi::class)
class PrimitiveDescriptor(override val serialName: String, override val kind: PrimitiveKind) : SerialDescriptor {
    /**
     * This secondary constructor takes an Event2 and uses its primitiveKind property as the kind.
     */
    constructor(serialName: String, kind: Event2) : this(serialName, kind.primitiveKind)

    override val elementsCount: Int get() = 0
    fun noElements(): Nothing = throw IllegalStateException("Primitive descriptor does not have elements")
    override fun getElementName(index: Int): String = noElements()
    override fun getElementIndex(name: String): Int = noElements()
    override fun getElementAnnotations(index: Int): List<Annotation> = noElements()
    override fun getElementDescriptor(index: Int): SerialDescriptor = noElements()
    override fun isElementOptional(index: Int): Boolean = noElements()
    override fun toString(): String = "PrimitiveDescriptor($serialName)"
}
