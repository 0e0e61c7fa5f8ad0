/*
 * A serial descriptor that delegates every property and element query to the one produced by the
 * provider, so constructing this object does not call the provider.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialKind

// Wrapper around existing descriptors which resolves descriptor in a lazy manner.
@OptIn(ExperimentalSerializationApi::class)
class LazySerialDescriptor(private val descriptorProvider: () -> SerialDescriptor) :
    SerialDescriptor {
    /**
     * Kotlin's default synchronized lazy runs the provider once, on first access; if the provider
     * throws, the next access tries again.
     */
    private val descriptor: SerialDescriptor by lazy(descriptorProvider)

    override val serialName: String get() = descriptor.serialName
    override val kind: SerialKind get() = descriptor.kind
    override val elementsCount: Int get() = descriptor.elementsCount

    override fun getElementName(index: Int): String = descriptor.getElementName(index)
    override fun getElementIndex(name: String): Int = descriptor.getElementIndex(name)
    override fun getElementAnnotations(index: Int): List<Annotation> = descriptor.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = descriptor.getElementDescriptor(index)
    override fun isElementOptional(index: Int): Boolean = descriptor.isElementOptional(index)
}
