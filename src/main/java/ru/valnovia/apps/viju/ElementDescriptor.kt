/*
 * Declares a plain descriptor contract: serial name, kind, element count, and per-element name,
 * index, annotations, nested descriptor and optionality lookups.
 */
package ru.valnovia.apps.viju

/** The library descriptor interface; the serializers of this package describe themselves with it. */
typealias ElementDescriptor = kotlinx.serialization.descriptors.SerialDescriptor

public interface PlainElementDescriptor {

    public val serialName: String

    public val kind: DescriptorKind

    /**
     * By default the descriptor is neither nullable nor inline and has no annotations, so
     * implementers override these only when they differ.
     */
    public val isNullable: Boolean get() = false

    public val isInline: Boolean get() = false

    public val elementsCount: Int

    public val annotations: List<Annotation> get() = emptyList()

    public fun getElementName(index: Int): String

    public fun getElementIndex(name: String): Int

    public fun getElementAnnotations(index: Int): List<Annotation>

    public fun getElementDescriptor(index: Int): ElementDescriptor

    public fun isElementOptional(index: Int): Boolean
}
