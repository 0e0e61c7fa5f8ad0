/*
 * Serializes a CharArray as char elements indexed from 0. Decoding fills a growable
 * CharArrayBuilder, which starts from an existing array or from empty().
 */
package ru.valnovia.apps.viju

object CharArraySerializer: PrimitiveArraySerializer<Char, CharArray, CharArrayBuilder>(CharSerializer) {

    override fun CharArray.getSize(): Int = size
    override fun CharArray.toBuilder(): CharArrayBuilder = CharArrayBuilder(this)
    override fun empty(): CharArray = CharArray(0)

    public override fun writeContent(encoder: CompositeEncoder, content: CharArray, size: Int) {
        for (i in 0 until size) encoder.encodeCharElement(descriptor, i, content[i])
    }
    public override fun readElement(decoder: CompositeDecoder, index: Int, builder: CharArrayBuilder, append: Boolean) {
        val value = decoder.decodeCharElement(descriptor, index)
        // Capacity is ensured before the write at position, and position then advances by one.
        builder.ensureCapacity()
        builder.buffer[builder.position++] = value
    }
}
