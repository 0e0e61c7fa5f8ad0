/*
 * Serializes DoubleArray values as sequences of double elements, with the PrimitiveArraySerializer
 * base driving the reads into a DoubleArrayBuilder.
 */
package ru.valnovia.apps.viju

public object DoubleArraySerializer : PrimitiveArraySerializer<Double, DoubleArray, DoubleArrayBuilder>(DoubleSerializer) {

    public override fun empty(): DoubleArray {
        return DoubleArray(0)
    }

    public override fun DoubleArray.collectionSize(): Int {
        return size
    }

    public override fun DoubleArray.toBuilder(): DoubleArrayBuilder {
        return DoubleArrayBuilder(this)
    }

    public override fun StructureDecoder.readElement(
        index: Int, builder: DoubleArrayBuilder, checkIndex: Boolean
    ) {
        val element = decodeDoubleElement(descriptor, index)
        // Grows the buffer before writing so position points at a valid slot; the incoming index
        // is not used for placement, so elements land in read order.
        builder.ensureCapacity()
        builder.buffer[builder.position++] = element
    }

    /**
     * Writes only the first size elements, each at its own index.
     */
    public override fun CompositeEncoder.writeContent(content: DoubleArray, size: Int) {
        for (i in 0 until size) {
            encodeDoubleElement(descriptor, i, content[i])
        }
    }
}
