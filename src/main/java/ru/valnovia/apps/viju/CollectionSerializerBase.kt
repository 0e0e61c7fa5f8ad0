/*
 * Encodes a collection as its size followed by each element, and decodes by filling a mutable
 * builder through insert before turning it into the result with toResult. merge can start from an
 * existing collection's builder, so decoded elements are placed after what that builder already
 * holds. deserialize is merge with no previous collection. Decoding follows one of two paths: the
 * sequential one needs the size up front, and the indexed one reads until DECODE_DONE.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer of a collection [C] of [E] built through a mutable [B] (the library's collection-like
 * serializer): writes the size and then every element, reads into builder() and hands back
 * toResult().
 */
abstract class CollectionSerializerBase<E, C, B>(
    val elementSerializer: KSerializer<E>
) : KSerializer<C> {
    abstract fun builder(): B
    abstract fun B.builderSize(): Int
    abstract fun C.collectionSize(): Int
    abstract fun C.collectionIterator(): Iterator<E>
    abstract fun insert(builder: B, index: Int, element: E)
    abstract fun checkBuilderSize(builder: B, size: Int)
    abstract fun C.toBuilder(): B
    abstract fun B.toResult(): C

    override fun serialize(encoder: Encoder, value: C) {
        val size = value.collectionSize()
        val composite = encoder.beginCollection(descriptor, size)
        val iterator = value.collectionIterator()
        // Element indices come from the loop counter, and the iterator is advanced exactly
        // collectionSize() times.
        for (index in 0 until size)
            composite.encodeSerializableElement(descriptor, index, elementSerializer, iterator.next())
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): C = merge(decoder, null)

    /** Reads the elements into a builder made from [previous] (a fresh one when null). */
    fun merge(decoder: Decoder, previous: C?): C {
        val builder = previous?.toBuilder() ?: builder()
        // This is the offset for the new elements: merging into a previous collection of 3 puts
        // decoded element 0 at index 3, and a fresh builder gives 0.
        val startIndex = builder.builderSize()
        val composite = decoder.beginStructure(descriptor)
        if (composite.decodeSequentially()) {
            val size = composite.decodeCollectionSize(descriptor)
            require(size >= 0) { "Size must be known in advance when using READ_ALL" }
            // The decoded count is checked here, not the builder's total size after merging.
            checkBuilderSize(builder, size)
            for (index in 0 until size)
                readElement(composite, startIndex + index, builder)
        } else {
            while (true) {
                val index = composite.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                // Indices from the decoder count from this structure's start, so they are shifted
                // past the elements the builder already held.
                readElement(composite, startIndex + index, builder)
            }
        }
        composite.endStructure(descriptor)
        return builder.toResult()
    }

    private fun readElement(decoder: CompositeDecoder, index: Int, builder: B) {
        insert(builder, index, decoder.decodeSerializableElement(descriptor, index, elementSerializer))
    }
}
