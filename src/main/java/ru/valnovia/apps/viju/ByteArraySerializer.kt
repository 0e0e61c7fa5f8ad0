/*
 * Serializes ByteArray values one element at a time through a primitive-array base serializer,
 * with GrowableByteArray as the builder while decoding.
 */
package ru.valnovia.apps.viju

internal object ByteArraySerializer :
    PrimitiveArrayTypeSerializer<Byte, ByteArray, GrowableByteArray>(ByteSerializer) {

    override fun ByteArray.collectionSize(): Int = size

    override fun readElement(
        decoder: StructureDecoder,
        index: Int,
        builder: GrowableByteArray,
        checkIndex: Boolean,
    ) {
        val value = decoder.decodeByteElement(descriptor, index)
        builder.ensureCapacity()
        // Stores the decoded byte at the builder's current position, then moves the position
        // forward by one.
        builder.buffer[builder.position++] = value
    }

    override fun ByteArray.toBuilder(): GrowableByteArray = GrowableByteArray(this)

    /**
     * Only the first size bytes are written, each under its own index.
     */
    override fun writeContent(encoder: StructureEncoder, content: ByteArray, size: Int) {
        for (i in 0 until size) {
            encoder.encodeByteElement(descriptor, i, content[i])
        }
    }

    override fun empty(): ByteArray = ByteArray(0)
}
