/*
 * Writes and reads collections element by element with a single element serializer. Writing begins
 * a collection of known size, then encodes each element at its index. Reading passes every decoded
 * element to the subclass's insert at its index.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder

public sealed class CollectionSerializer<Element, Collection, Builder>(
    val elementSerializer: KSerializer<Element>
) : BaseCollectionSerializer<Element, Collection, Builder>() {
    public abstract override val descriptor: SerialDescriptor
    abstract fun Builder.insert(index: Int, element: Element)

    override fun serialize(encoder: Encoder, value: Collection) {
        // The size is read first and drives the loop, so the iterator must yield at least that
        // many elements.
        val size = collectionSize(value)
        val composite = encoder.beginCollection(descriptor, size)
        val iterator = collectionIterator(value)
        for (index in 0 until size)
            composite.encodeSerializableElement(descriptor, index, elementSerializer, iterator.next())
        composite.endStructure(descriptor)
    }

    final override fun readAll(decoder: CompositeDecoder, builder: Builder, startIndex: Int, size: Int) {
        // A negative size means the size is unknown, and it throws IllegalArgumentException.
        require(size >= 0) { "Size must be known in advance when using READ_ALL" }
        for (index in 0 until size)
            // Indices are offset by startIndex: with startIndex 2 and size 3, elements 2, 3 and 4
            // are read.
            readElement(decoder, startIndex + index, builder, false)
    }

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: Builder, checkIndex: Boolean) =
        builder.insert(index, decoder.decodeSerializableElement(descriptor, index, elementSerializer))

}
