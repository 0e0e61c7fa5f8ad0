/*
 * Wraps a serializer so it also handles null. A not-null mark comes before each present value, and
 * null is written on its own.
 */
package ru.valnovia.apps.viju

public class NullableSerializer<T>(private val serializer: KSerializer<T>) : KSerializer<T?> {
    override val descriptor: SerialDescriptor = SerialDescriptorForNullable(serializer.descriptor)

    override fun deserialize(decoder: Decoder): T? {
        // The not-null mark picks the branch: if it is present, the wrapped serializer reads the
        // value, and otherwise decodeNull yields null.
        return if (decoder.decodeNotNullMark()) decoder.decodeSerializableValue(serializer) else decoder.decodeNull()
    }

    override fun serialize(encoder: Encoder, value: T?) {
        if (value != null) {
            encoder.encodeNotNullMark()
            encoder.encodeSerializableValue(serializer, value)
        } else {
            encoder.encodeNull()
        }
    }

    /**
     * Two wrappers are equal when their wrapped serializers are equal, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as NullableSerializer<*>
        if (serializer != other.serializer) return false

        return true
    }

    override fun hashCode(): Int = serializer.hashCode()
}
