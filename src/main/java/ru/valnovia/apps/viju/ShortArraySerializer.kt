/*
 * A ShortArray serializer built on PrimitiveList. Decoding appends each decoded short to a
 * ShortArrayBuilder, and encoding writes elements 0 until size by index.
 */
package ru.valnovia.apps.viju

object ShortArraySerializer : PrimitiveList<ShortArray, ShortArrayBuilder>(Short.serializer()) {

    override fun ShortArray.collectionSize(): Int = size

    override fun ShortArray.toBuilder(): ShortArrayBuilder = ShortArrayBuilder(this)

    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: ShortArrayBuilder,
        checkIndex: Boolean
    ) {
        val element = decoder.decodeShortElement(descriptor, index)
        // Runs before each write at position; the post-increment then moves past the stored
        // element, so elements stay in decode order.
        builder.ensureCapacity()
        builder.buffer[builder.position++] = element
    }

    override fun writeContent(
        encoder: CompositeEncoder,
        content: ShortArray,
        size: Int
    ) {
        for (i in 0 until size) encoder.encodeShortElement(descriptor, i, content[i])
    }

    override fun empty(): ShortArray = ShortArray(0)
}
