package ru.valnovia.apps.viju

/**
 * Defines a strategy for serializing values of type [T].
 *
 * @param T the type that this strategy handles
 */
public interface TypedSerializer<T> {

    /**
     * Describes the shape of the encoded value; this strategy only serializes, never deserializes.
     */
    public val descriptor: ElementDescriptor

    public fun serialize(encoder: Encoder, value: T)

}
